// Stand-in for the floating window library's edge offset (see floatwindow.FloatingWindow): how far
// the window may stick out past the screen edge, in pixels.
package widget

class FloatingWindowOffset(val offset: Int)
