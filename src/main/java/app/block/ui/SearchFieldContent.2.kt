package app.block.ui
