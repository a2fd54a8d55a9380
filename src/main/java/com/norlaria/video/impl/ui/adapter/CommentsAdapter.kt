package com.norlaria.video.impl.ui.adapter
