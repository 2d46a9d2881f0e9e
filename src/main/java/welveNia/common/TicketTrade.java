/*
 * Holds seven public mutable string fields that both XML readers fill; unset fields stay null.
 */
package welveNia.common;

public class TicketTrade {

	public String title;

	public String author;

	public String category;

	public String pubDate;

	public String comments;

	public String description;

	public String link;

}
