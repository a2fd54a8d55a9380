package com.norlaria.fullpass.impl.ui.adapters
