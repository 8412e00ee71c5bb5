// Stand-in for the B4A runtime's layout values: the screen size a layout is loaded for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
