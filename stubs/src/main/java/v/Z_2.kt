// Stand-in for a CameraX camera2 internal: SynchronizedCaptureSession as R8 left it, with c(session)
// its state callback's onClosed(session).
package v

interface Z_2 {
    fun c(session: Z_2)
}
