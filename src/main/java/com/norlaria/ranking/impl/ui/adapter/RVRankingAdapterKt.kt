package com.norlaria.ranking.impl.ui.adapter
