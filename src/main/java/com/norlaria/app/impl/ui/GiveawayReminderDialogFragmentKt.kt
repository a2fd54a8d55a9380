package com.norlaria.app.impl.ui
