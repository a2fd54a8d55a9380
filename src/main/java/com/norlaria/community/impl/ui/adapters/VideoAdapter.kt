package com.norlaria.community.impl.ui.adapters
