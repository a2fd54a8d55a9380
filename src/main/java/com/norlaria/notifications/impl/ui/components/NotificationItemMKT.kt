package com.norlaria.notifications.impl.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.alternDanger
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.light10
import com.norlaria.base.ui.light13
import com.norlaria.base.ui.white
import com.norlaria.notifications.impl.viewmodel.model.TypeMKTNotification

@Composable
fun NotificationItemMKT(
    notification: TypeMKTNotification,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (notification.read) white else light13)
            .noRippleClickable(onClick)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!notification.read) {
                Badge(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .size(8.dp),
                    backgroundColor = alternDanger
                )
            }
            Row(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(start = if (notification.read) 13.dp else 5.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Crop
                )
                Column {
                    Text(
                        text = notification.objectNotification?.title ?: "",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        text = notification.objectNotification?.body ?: "",
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
        TabRowDefaults.Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            thickness = 1.dp,
            color = light10
        )
    }
}
