package com.norlaria.community.impl.ui.fragments
