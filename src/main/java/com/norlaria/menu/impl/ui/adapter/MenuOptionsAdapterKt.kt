package com.norlaria.menu.impl.ui.adapter
