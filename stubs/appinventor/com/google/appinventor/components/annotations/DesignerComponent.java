// Stand-in for App Inventor's runtime.
package com.google.appinventor.components.annotations;

public @interface DesignerComponent {
	int version();
	/**
	 * There is no default here, unlike App Inventor, where description may be left out.
	 */
	String description();
	com.google.appinventor.components.common.ComponentCategory category();
	boolean nonVisible();
	String iconName();
}
