/*
 * Feeds the same RSS text to the SAX reader and to the DOM reader and compares the TicketTrade
 * lists they build. The SAX reader fills only title, link, description and pubDate, and it throws
 * on malformed XML. The DOM reader also fills author, category and comments, and it returns an
 * empty list on malformed XML instead of throwing.
 */
package com.zaldanex.ticket.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

import welveNia.common.TicketTrade;

@RunWith(RobolectricTestRunner.class)
public class RssReadersTest {
	/**
	 * The first item carries all seven child elements. The second item uses a capitalised <Link>,
	 * has a newline before <description>, and has no author, category or comments.
	 */
	private static final String RSS = "<rss><channel><title>Trades</title>"
			+ "<item><title>T1</title><link>L1</link><description>D1</description>"
			+ "<pubDate>P1</pubDate><author>A1</author><category>C1</category>"
			+ "<comments>M1</comments></item>"
			+ "<item><title>T2</title><Link>L2</Link>\n<description>D2</description>"
			+ "<pubDate>P2</pubDate></item></channel></rss>";
	/**
	 * The title element is never closed, so </item> does not match and parsing fails.
	 */
	private static final String MALFORMED = "<rss><channel><item><title>T1</item>";

	@Test
	public void saxReadsTitleLinkDescriptionAndDate() throws Exception {
		List<TicketTrade> trades = SAXRssService.readRssXml(new InputSource(new StringReader(RSS)));

		assertEquals(2, trades.size());
		TicketTrade first = trades.get(0);
		assertEquals("T1|L1|D1|P1", String.join("|", first.title, first.link, first.description,
				first.pubDate));
		// The author element is present in the XML but is still null here, which shows the SAX
		// reader skips it.
		assertNull(first.author);
		TicketTrade second = trades.get(1);
		// <Link> matches regardless of case; the newline before <description> is not kept.
		assertEquals("L2", second.link);
		assertEquals("D2", second.description);
	}

	@Test
	public void saxThrowsOnMalformedXml() {
		assertThrows(Exception.class,
				() -> SAXRssService.readRssXml(new InputSource(new StringReader(MALFORMED))));
	}

	@Test
	public void domReadsAllSevenFields() {
		List<TicketTrade> trades = DomXmlReader.readXML(stream(RSS));

		assertEquals(2, trades.size());
		TicketTrade first = trades.get(0);
		assertEquals("T1|L1|D1|P1|A1|C1|M1", String.join("|", first.title, first.link,
				first.description, first.pubDate, first.author, first.category, first.comments));
		// The second item's description comes back as "D2" even though a newline comes before it.
		assertEquals("D2", trades.get(1).description);
	}

	@Test
	public void domGivesEmptyListOnMalformedXml() {
		// On malformed input the DOM reader returns an empty list rather than throwing.
		assertTrue(DomXmlReader.readXML(stream(MALFORMED)).isEmpty());
	}

	private static ByteArrayInputStream stream(String xml) {
		// The DOM reader takes a byte stream, so the fixture is encoded as UTF-8 first.
		return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
	}
}
