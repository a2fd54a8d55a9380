package com.norlaria.courses.impl.ui.adapters
