/*
 * Declares a public class in the XML package with no members.
 */
package com.zaldanex.ticket.xml;

public class TradeXMLSax {

}
