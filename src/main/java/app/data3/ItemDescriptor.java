/*
 * Immutable holder of the display data for one item: an id, name, link, description, a kind
 * object, label, icon name, colour string and integer position. The constructor stores every
 * argument as given, with no checks.
 */
package app.data3;

import app.sections.AmountSectionLambda;
import app.sections.ContentLambdaD;

public final class ItemDescriptor {
	public final String id;
	public final String name;
	public final String url;
	public final String description;
	public final ContentLambdaD kind;
	public final String label;
	public final String iconName;
	public final String color;
	public final int position;

	public ItemDescriptor(String id, String name, String url, String description, AmountSectionLambda kind, String label, String iconName, String color, int position) {
		this.id = id;
		this.name = name;
		this.url = url;
		this.description = description;
		this.kind = kind;
		this.label = label;
		this.iconName = iconName;
		this.color = color;
		this.position = position;
	}
}
