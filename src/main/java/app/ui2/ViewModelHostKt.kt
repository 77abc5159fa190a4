package app.ui2

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.accounts.AccountViewModel
import app.accounts.ViewModelAction
import app.accounts.ScanResultHandler
import app.extras.LauncherSheet
import app.accounts.DashboardContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewModelHost(viewModel: AccountViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Throws ClassCastException when the composition's context is not itself an Activity.
    val activity = context as Activity
    val config = LocalConfiguration.current
    val sheetState = rememberModalBottomSheetState()
    val isSheetOpen by viewModel.isSheetOpen.collectAsState()
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Kept outside the isSheetOpen branch so the result callback stays registered even if the sheet
    // leaves composition while the launched activity is open.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(context, activity) { ScanResultHandler(context, activity, 0) }
    )
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { padding ->
        DashboardContent(isLandscape, context, viewModel)(padding)
    }
    // The sheet is composed only while isSheetOpen holds true. When it turns false the sheet is
    // removed along with its state.
    if (isSheetOpen) {
        LauncherSheet(
            sheetState, remember(viewModel) { ViewModelAction(viewModel, 0) }, launcher
        )
    }
}
