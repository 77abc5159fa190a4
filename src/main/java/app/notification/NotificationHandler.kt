package app.notification

/** What handles a pending request's answer on the request info page ([app.settings.SettingsScreenContent] kind 2); only the type is used. */
interface NotificationHandler
