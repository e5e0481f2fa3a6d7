package app.block.ui

/** The one-argument callback the draw callbacks (CacheDrawContent) implement: a draw scope in, a draw result out. */
typealias OneArgFunction = (Any) -> Any
