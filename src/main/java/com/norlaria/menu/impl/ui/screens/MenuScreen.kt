/*
 * The menu tab. A header shows the signed-in user's photo, full name and nickname with a "ver
 * perfil" link (the sign-in screen for a guest). Below it come the ranking and trivia shortcuts,
 * which only report the tap through the two lambdas, the options of a signed-in user
 * (notifications with the unread count of the host activity, feedback, settings and log out) and
 * the about / terms / privacy links. Logging out restarts the main screen as a new task.
 */
package com.norlaria.menu.impl.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import coil.compose.AsyncImage
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.menu.R
import com.norlaria.menu.impl.ui.components.MenuOptionItem
import com.norlaria.menu.impl.viewmodel.model.MenuOption
import com.norlaria.menu.impl.viewmodel.model.MenuOptionType
import com.norlaria.menu.impl.viewmodel.viewmodel.MenuViewModel
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import com.norlaria.profile.impl.viewmodel.model.UserProfileModel
import org.koin.androidx.compose.getViewModel
import com.norlaria.settings.R as SettingsR

/**
 * Wires the menu to its view models and activity navigation. MenuContent itself stays free of view
 * models and receives plain values and callbacks.
 */
@Composable
fun MenuScreen(
    onRankingClick: () -> Unit,
    onTriviasClick: () -> Unit
) {
    // LocalContext supplies the activity context, which is used both to start activities and as
    // the owner of the notifications view model.
    val context = LocalContext.current
    // The MenuViewModel comes from Koin and is scoped to the nearest view model store owner.
    val viewModel: MenuViewModel = getViewModel()
    // The host activity's own instance, whose unread count the main screen loads at start.
    val notificationsViewModel: NotificationsViewModel =
        getViewModel(owner = context as ComponentActivity)

    // isLogged starts as false until the LiveData emits, so the first frame renders the guest
    // layout.
    val isLogged by viewModel.isLogged.observeAsState(false)
    // user is null until getUserInfo loads a profile, and the header handles that null.
    val user by viewModel.getUserInfo.collectAsState()
    // isLogout is watched so that a completed logout can navigate away from the menu.
    val isLogout by viewModel.isLogout.collectAsState()
    // notifications is the unread count from the activity-scoped instance, shown by the
    // notifications option.
    val notifications by notificationsViewModel.unreadNotifications.collectAsState()
    // A ranking or trivia notification closes the notifications with a "goTo" extra naming the page to open;
    // the unread count is loaded again, as the user may have read some
    val notificationsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        notificationsViewModel.loadNotifications()
        // When the result has no data or no goTo extra, or the value is neither "ranking" nor
        // "trivias", the when matches no branch and nothing is opened.
        when (result.data?.getStringExtra("goTo")) {
            "ranking" -> onRankingClick()
            "trivias" -> onTriviasClick()
        }
    }

    // Keyed on Unit, this runs when the menu enters composition, so login state is refreshed each
    // time the menu is shown again.
    LaunchedEffect(Unit) { viewModel.refreshIsLogged() }
    // Keyed on isLogged, the profile is fetched only once login is confirmed and again whenever
    // the value changes back to true.
    LaunchedEffect(isLogged) { if (isLogged) viewModel.getUserInfo() }
    // This runs only when isLogout becomes true. The main activity is started as a new task, so
    // the logged-in screens are not kept behind it.
    LaunchedEffect(isLogout) { if (isLogout) NavigationActivity.goToMainActivityNewTask(context) }

    // onProfileClick copies user into a local val before checking it. A delegated state property
    // cannot be smart-cast, so the copy lets profile.id be read as non-null.
    MenuContent(
        isLogged = isLogged,
        user = user,
        notifications = notifications,
        onProfileClick = {
            val profile = user
            if (isLogged && profile != null) {
                // The profile opens on the user's own id with isOtherProfile set to false and a
                // close icon, instead of viewing someone else.
                val args = bundleOf(
                    "idUser" to profile.id,
                    "isOtherProfile" to false,
                    "isCloseIcon" to true,
                )
                context.startActivity(NavigationActivity.getProfileActivityIntent(context, args))
            } else {
                // A guest tap, or a logged-in user whose profile has not loaded yet, goes to the
                // sign-in screen.
                NavigationActivity.goToAuthActivity(context)
            }
        },
        onRankingClick = onRankingClick,
        onTriviasClick = onTriviasClick,
        onOptionClick = { type ->
            when (type) {
                // Notifications are launched for a result, so the launcher callback can refresh
                // the count and follow a goTo redirect.
                MenuOptionType.NOTIFICATIONS ->
                    notificationsLauncher.launch(NavigationActivity.getNotificationsActivityIntent(context))
                MenuOptionType.FEEDBACK -> NavigationActivity.goToFeedbackActivity(context)
                MenuOptionType.SETTINGS -> NavigationActivity.goToSettingsActivity(context)
                // Logout only asks the view model to log out; navigation waits for isLogout to
                // turn true.
                MenuOptionType.LOGOUT -> viewModel.logout()
            }
        },
        onLinkClick = { url ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    )
}

/**
 * Draws the menu from plain state and callbacks. The whole column scrolls vertically, and the 16dp
 * spacing separates its sections.
 */
@Composable
fun MenuContent(
    isLogged: Boolean,
    user: UserProfileModel?,
    notifications: Int,
    onProfileClick: () -> Unit,
    onRankingClick: () -> Unit,
    onTriviasClick: () -> Unit,
    onOptionClick: (MenuOptionType) -> Unit,
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.menu_fragment),
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Bold
        )

        // Header: photo, name, nickname and the profile link
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For a guest, the model is null and Coil draws the fallback circle. The same circle
            // is used while loading and on error.
            AsyncImage(
                model = user?.imageProfileUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.shape_circle),
                error = painterResource(R.drawable.shape_circle),
                fallback = painterResource(R.drawable.shape_circle),
                contentScale = ContentScale.Crop
            )
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Name and nickname appear only with both a login and a loaded user. The joined
                // name is trimmed, so first "Ana" with an empty last name shows "Ana" and not "Ana
                // ".
                if (isLogged && user != null) {
                    Text(
                        text = "${user.firstName} ${user.lastName}".trim(),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = "@${user.userName}", style = MaterialTheme.typography.body2)
                }
                // The profile link is always shown, because onProfileClick decides between the
                // profile and sign-in.
                Text(
                    text = stringResource(R.string.menu_see_profile),
                    modifier = Modifier.clickable { onProfileClick() },
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body2
                )
            }
        }

        // Shortcuts to the ranking and trivia tabs
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both shortcuts take weight(1f) from the caller, so they split the row width evenly.
            MenuShortcut(text = "Ranking", modifier = Modifier.weight(1f), onClick = onRankingClick)
            MenuShortcut(text = "Trivias", modifier = Modifier.weight(1f), onClick = onTriviasClick)
        }

        Divider()

        // The option list and its trailing divider are hidden for guests, which means logout is
        // also only offered when logged in.
        if (isLogged) {
            Column {
                // Every option receives the same unread count. The list order is the order of
                // menuOptions.
                menuOptions().forEach { option ->
                    MenuOptionItem(
                        option = option,
                        notifications = notifications,
                        onClick = onOptionClick
                    )
                }
            }
            Divider()
        }

        // The about, terms and privacy links are shown to guests as well as to logged-in users.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            MenuLink(stringResource(R.string.about_norlaria)) { onLinkClick(URL_ABOUT) }
            MenuLink(stringResource(R.string.service_condition)) { onLinkClick(URL_TERMS) }
            MenuLink(stringResource(R.string.politic_of_privacy)) { onLinkClick(URL_PRIVACY) }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun menuOptions(): List<MenuOption> = listOf(
    MenuOption(SettingsR.drawable.ic_heart, "Notificaciones", MenuOptionType.NOTIFICATIONS),
    MenuOption(
        SettingsR.drawable.ic_questions,
        stringResource(R.string.option_settings_feedback),
        MenuOptionType.FEEDBACK
    ),
    MenuOption(R.drawable.ic_settings, stringResource(R.string.option_settings_label), MenuOptionType.SETTINGS),
    MenuOption(SettingsR.drawable.ic_security, stringResource(R.string.option_logout_label), MenuOptionType.LOGOUT),
)

/**
 * The caller passes the modifier so that the Row can apply the weight. The button always shows the
 * same icon, tinted with the primary colour.
 */
@Composable
private fun MenuShortcut(text: String, modifier: Modifier, onClick: () -> Unit) {
    OutlinedButton(modifier = modifier, onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_menu_full_pass),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.primary
        )
        // The 8dp spacer keeps the icon and label apart inside the button's row.
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = text)
    }
}

/**
 * A tappable text with no button styling. The whole text area receives the click.
 */
@Composable
private fun MenuLink(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable { onClick() },
        style = MaterialTheme.typography.body2
    )
}

/**
 * The three link addresses are opened by onLinkClick through an ACTION_VIEW intent, so whichever
 * installed app handles the URI shows them.
 */
private const val URL_ABOUT = "https://company.example/"
private const val URL_TERMS = "https://company.example/terminos-y-condiciones"
private const val URL_PRIVACY = "https://company.example/politica-de-privacidad"
