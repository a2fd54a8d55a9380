/*
 * Shows a user's profile: a header with avatar, counters, name, flag and follow button, an
 * optional ranking banner, and a tab row that switches a pager among per-user sub-screens.
 * ProfileScreen collects four flows from ProfileViewModel and starts the profile and ranking
 * fetches once. It then shows either a loader or ProfileContentScreen, which only renders the
 * values it is given and reports actions through callbacks. A follow goes back through the
 * onFollowUser lambda to the view model; when the user is not logged in, the sign-in activity runs
 * first and a successful result replays the follow. The tab titles, the pager pages and the
 * indicator share one PagerState and rely on the list order of tabRowItems.
 */
package com.norlaria.profile.impl.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.norlaria.base.ui.colorAlpha
import com.norlaria.base.ui.colorDefault
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorPurple
import com.norlaria.base.ui.colorThird
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.essentialHigh
import com.norlaria.base.ui.essentialMid
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.base.ui.extensions.simplifyFollowersCount
import com.norlaria.base.ui.model.TabRowItem
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.white
import com.norlaria.profile.impl.viewmodel.ProfileViewModel
import com.norlaria.profile.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.profile.impl.viewmodel.model.ProfileModel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.compose.getViewModel

/**
 * Entry composable that wires the screen to the view model. The view model defaults to Koin's
 * getViewModel, so callers normally pass only userId, isOtherProfile and the two navigation
 * callbacks.
 */
@Composable
fun ProfileScreen(
    profileViewModel: ProfileViewModel = getViewModel(),
    userId: Long,
    isOtherProfile: Boolean,
    onClickKnowMore: () -> Unit,
    onClose: () -> Unit
) {

    // profile is a Pair: first is the ProfileModel, and second is a Boolean passed as isCreator to
    // the publications tab. It is null until the view model publishes one, which is why every read
    // below goes through ?.
    val profile by profileViewModel.getProfileCompose.collectAsState()
    val loading by profileViewModel.loading.collectAsState()
    val ranking by profileViewModel.myPositionAtRanking.collectAsState()
    val isLogged by profileViewModel.isLoggedCompose.collectAsState()

    // Keyed on Unit, so both fetches start once when this composable enters composition. They are
    // not repeated on recomposition, and not when userId changes while it stays composed. They are
    // called in this order from the same coroutine; whether the second waits for the first depends
    // on the view model's functions.
    LaunchedEffect(Unit) {
        profileViewModel.getProfileCompose(userId)
        profileViewModel.getMyPositionAtRankingCompose()
    }

    // While loading is true, only the loader is composed and ProfileContentScreen leaves
    // composition. Its remembered pager page, flag lookup and launcher registration therefore
    // start fresh once loading turns false again.
    if (loading) {
        NorlariaLoader(20.dp)
    } else {
        // onFollowUser sends the negation of the current alreadyFollow: it asks to follow when not
        // following and to unfollow when already following. With no profile loaded, alreadyFollow
        // resolves through orFalse to false, so the call asks for a follow. The lambda reads
        // profile as collected at the recomposition that built it.
        ProfileContentScreen(
            userId = userId,
            isOtherProfile = isOtherProfile,
            profile = profile,
            ranking = ranking,
            isLogged = isLogged,
            onFollowUser = {
                profileViewModel.followUserCompose(userId, profile?.first?.alreadyFollow.orFalse().not())
            },
            onClickKnowMore = onClickKnowMore,
            onClose = onClose
        )
    }

}

/**
 * Its only state is UI-local: the pager page, a coroutine scope, the result launcher and the flag
 * lookup. All data arrives as parameters and every action leaves through a callback.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun ProfileContentScreen(
    userId: Long,
    isOtherProfile: Boolean,
    profile: Pair<ProfileModel, Boolean>?,
    ranking: MyPositionAtRanking?,
    isLogged: Boolean,
    onFollowUser: () -> Unit,
    onClickKnowMore: () -> Unit,
    onClose: () -> Unit
) {

    // Shared by TabRow, for the selected index and the indicator offset, and by HorizontalPager,
    // so tabs and pages stay in step.
    val pagerState = rememberPagerState()
    // Scope tied to this composition, needed because scrollToPage is a suspend function and a
    // tab's onClick is not.
    val coroutineScope = rememberCoroutineScope()

    // Registered during composition, as the activity-result API requires, so it exists before the
    // follow button's click can call launch. The result is acted on only when the activity returns
    // RESULT_OK and its Intent carries LOGIN_SUCCESS set to true. A cancelled sign-in or a missing
    // extra does nothing, so the user stays unfollowed.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data: Intent? = it.data
            // Handle the Intent
            if (data?.getBooleanExtra("LOGIN_SUCCESS", false).orFalse()) {
                // Si el usuario se logea mientras sigue el perfil, entonces continua siguiendolo
                onFollowUser()
            }
        }
    }
    // Rebuilt on every composition. The list index is both the tab index and the pager page, so
    // reordering entries moves a title and its screen together. Each sub-screen gets userId and
    // loads its own data; the publications tab gets isCreator from profile.second, which falls
    // back to false while no profile is present.
    val tabRowItems = listOf(
        TabRowItem(title = "Logros",
            screen = { AchievementsScreen(userId = userId, onClickKnowMore = onClickKnowMore) }),
        TabRowItem(title = "Cursos", screen = { CoursesScreen(userId = userId, onCourseClick = { }) }),
        TabRowItem(title = "Publicaciones", screen = {
            PublicationsScreen(
                userId = userId,
                isOtherProfile = isOtherProfile,
                isCreator = profile?.second.orFalse()
            )
        }),
        TabRowItem(title = "Favoritos", screen = {

        }),
    )

    // Remembered across recompositions so the country entry found by the lookup below is kept; it
    // stays null until a matching entry has been found.
    var desiredJsonObject by remember { mutableStateOf<JSONObject?>(null) }

    // Scaffold lays out the top bar and hands the space it takes to the content lambda as the
    // padding value it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "Transmisión alertas de seguridad ciudadana",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.caption
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { onClose() }
                    ) {
                        // The back arrow only calls onClose; the caller decides where to navigate.
                        Icon(
                            modifier = Modifier.size(28.dp),
                            painter = painterResource(com.norlaria.base.R.drawable.ic_arrow_left),
                            contentDescription = "close"
                        )
                    }
                },
                actions = {
                    Icon(
                        modifier = Modifier.size(28.dp),
                        painter = painterResource(com.norlaria.base.R.drawable.ic_more_horizontal),
                        contentDescription = "more"
                    )
                },
                backgroundColor = white,
                elevation = 0.dp
            )
        },
        backgroundColor = white
    ) {

        val context = LocalContext.current

        // Scaffold's inner padding is applied before the vertical padding, so content starts below
        // the top bar and then 18 dp lower.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(
                    vertical = 18.dp
                )

        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The avatar loads imageProfileUrl with Coil. A null model (no profile yet) and a
                // failed load both show the placeholder. Crop together with the circle clip fills
                // the 64 dp circle without stretching the image.
                AsyncImage(
                    model = profile?.first?.imageProfileUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(com.norlaria.base.R.drawable.ic_placeholder),
                    error = painterResource(com.norlaria.base.R.drawable.ic_placeholder),
                    contentScale = ContentScale.Crop
                )

                // weight(1f) gives the counters all the width left after the avatar, and Center
                // places the three counters in the middle of that space.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(26.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Each counter falls back through orZero when the profile is absent
                            // and is then formatted by simplifyFollowersCount. Following,
                            // followers and likes all use this same pipeline.
                            Text(
                                text = simplifyFollowersCount(profile?.first?.following.orZero()),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h3,
                            )
                            Text(
                                text = "Siguiendo",
                                style = MaterialTheme.typography.caption,
                            )
                        }

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = simplifyFollowersCount(profile?.first?.followers.orZero()),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h3,
                            )
                            Text(
                                text = "Seguidores",
                                style = MaterialTheme.typography.caption
                            )
                        }

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = simplifyFollowersCount(profile?.first?.likes.orZero()),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h3,
                            )
                            Text(
                                text = "Me gusta",
                                style = MaterialTheme.typography.caption
                            )
                        }

                    }
                }

            }

            // SpaceBetween keeps the name and flag at the start of the row and the follow button
            // at its end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both name parts default to empty strings, so a missing profile renders only
                    // the separating space, never the text null.
                    Text(
                        text = "${profile?.first?.firstName.orEmpty()} ${profile?.first?.lastName.orEmpty()}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h3,
                    )

                    // The country list is read through readValuesFromJson each time this row
                    // composes. The loop then scans it for the entry whose alpha2Code equals "PE".
                    val jsonArray: JSONArray = context.readValuesFromJson("country")

                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // getString throws JSONException when a key is absent, so every entry
                        // scanned before a match must carry alpha2Code. The break keeps the first
                        // match.
                        if (jsonObject.getString("alpha2Code") == "PE") {
                            if (desiredJsonObject == null) desiredJsonObject = jsonObject
                            break
                        }
                    }

                    // The flag is composed only once a match has been stored, and its flag field
                    // is used as the image URL. Unlike the avatar it has no placeholder or error
                    // image, so the slot stays empty until the image loads.
                    if (desiredJsonObject != null) {
                        AsyncImage(
                            model = desiredJsonObject!!.getString("flag"),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Compared with == false, so the button appears only when owner is explicitly
                // false. A null profile or a true owner flag hides it, and the change animates in
                // or out.
                AnimatedVisibility(
                    visible = profile?.first?.owner == false
                ) {
                    // Background and text color both depend on alreadyFollow == true. Following
                    // shows colorDefault with essentialMid text and a check icon; otherwise it
                    // shows colorPurple with white text and no icon.
                    Surface(
                        shape = RoundedCornerShape(CornerSize(percent = 20)),
                        color =
                        if (profile?.first?.alreadyFollow == true)
                            colorDefault else colorPurple
                    ) {
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // isLogged holds the value collected at the last
                                    // recomposition. Logged-in users toggle the follow directly.
                                    // Otherwise the auth activity is started through the launcher,
                                    // and the follow runs only from its success result.
                                    if (isLogged) {
                                        onFollowUser()
                                    } else {
                                        launcher.launch(NavigationActivity.getAuthActivityIntent(context))
                                    }
                                }
                                .padding(vertical = 2.dp, horizontal = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {

                            // The check icon animates in and out with the follow state, so the
                            // button's width changes while it does.
                            AnimatedVisibility(visible = profile?.first?.alreadyFollow == true) {
                                Icon(
                                    modifier = Modifier.size(18.dp),
                                    painter = painterResource(com.norlaria.base.R.drawable.ic_people_check),
                                    contentDescription = null,
                                    tint = white
                                )
                            }


                            // The label uses orFalse while the colors use == true; both treat a
                            // null alreadyFollow as not following.
                            Text(
                                text = if (profile?.first?.alreadyFollow.orFalse())
                                    "Siguiendo" else "Seguir",
                                style = MaterialTheme.typography.caption,
                                fontWeight = FontWeight.ExtraBold,
                                color =
                                if (profile?.first?.alreadyFollow == true)
                                    essentialMid else white
                            )
                        }

                    }
                }

            }

            Text(
                text = "@${profile?.first?.userName.orEmpty()}",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 2.dp),
                style = MaterialTheme.typography.body2,
                color = colorMid
            )

            // The description falls back to an empty string when the profile or its description is
            // absent.
            Text(
                text = profile?.first?.description.orEmpty(),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 4.dp),
                style = MaterialTheme.typography.body2,
            )

            // Shown only when the profile's owner flag resolves to true through orFalse. The
            // figures come from the ranking parameter, which the view model fetches through
            // getMyPositionAtRankingCompose without userId.
            AnimatedVisibility(visible = profile?.first?.owner.orFalse()) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    shape = RoundedCornerShape(CornerSize(percent = 20)),
                    color = colorThird
                ) {
                    // In a Box, later children draw on top, so the logo at 20% alpha sits behind
                    // the row as a watermark. matchParentSize sizes the logo to the Box without
                    // changing how the Box itself is measured.
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Image(
                            modifier = Modifier
                                .matchParentSize()
                                .alpha(.2f),
                            painter = painterResource(com.norlaria.base.R.drawable.norlaria_logo),
                            contentDescription = "logo"
                        )

                        Row(
                            modifier = Modifier
                                .clickable {

                                }
                                .fillMaxSize()
                                .padding(
                                    vertical = 10.dp,
                                    horizontal = 16.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {

                            // The fixed 120 dp width makes the caption wrap onto several lines and
                            // leaves the right side for the ranking figures.
                            Text(
                                modifier = Modifier
                                    .width(120.dp),
                                text = "Me estoy posicionando en el ranking",
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h4,
                                color = white
                            )

                            Row(
                                modifier = Modifier.fillMaxHeight(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(2.dp)
                            ) {
                                // position and increase default to zero when ranking is null,
                                // giving 0° and 0%. For example, position 3 and increase 15 read
                                // as 3°, an up chevron, then 15%.
                                Text(
                                    text = "${ranking?.position.orZero()}°",
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.h2,
                                    color = white
                                )

                                Icon(
                                    painter = painterResource(id = com.norlaria.base.R.drawable.ic_chevron_up),
                                    contentDescription = "chevron_up",
                                    tint = white
                                )

                                Text(
                                    text = "${ranking?.increase.orZero()}%",
                                    style = MaterialTheme.typography.body3,
                                    color = white
                                )
                            }

                        }
                    }
                }
            }

            // selectedTabIndex and the indicator both read pagerState, and pagerTabIndicatorOffset
            // moves the indicator to the tab of the current page.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                backgroundColor = white,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                        color = essentialHigh,
                        height = 2.dp
                    )
                },
                divider = {
                    Divider(
                        color = colorAlpha,
                        thickness = 1.dp
                    )
                },
                tabs = {
                    tabRowItems.forEachIndexed { index, item ->
                        Tab(
                            selected = index == pagerState.currentPage,
                            selectedContentColor = essentialHigh,
                            unselectedContentColor = colorMid,
                            onClick = {
                                coroutineScope.launch {
                                    // scrollToPage jumps to the page without animation. Since the
                                    // pager has swiping turned off, tab taps are the only way
                                    // pages change.
                                    pagerState.scrollToPage(index)
                                }
                            }
                        ) {
                            // The text sets its own color, so it repeats the selection check to
                            // match selectedContentColor and unselectedContentColor.
                            Text(
                                text = item.title,
                                style = MaterialTheme.typography.caption,
                                color =
                                if (index == pagerState.currentPage)
                                    essentialHigh
                                else
                                    colorMid,
                                modifier = Modifier.padding(
                                    horizontal = 16.dp,
                                    vertical = 10.dp
                                )
                            )
                        }
                    }
                },
            )

            // count comes from tabRowItems.size, so every tab has a page. The lambda's page index
            // it picks the item at the same position and runs its screen.
            HorizontalPager(
                count = tabRowItems.size,
                modifier = Modifier.fillMaxSize(),
                state = pagerState,
                userScrollEnabled = false
            ) {
                tabRowItems[it].screen()
            }

        }
    }

}

/**
 * showSystemUi draws the preview inside a device frame with system bars; the body passes an empty
 * content lambda to NorlariaTheme.
 */
@Preview(showSystemUi = true)
@Composable
private fun ProfileScreenPreview() {
    NorlariaTheme {
    }
}
