package de.meltaria.api.responses

import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * The recipe-of-the-day RSS feed: one FeedItem per <item> of the channel, in feed order.
 */
class RSSFeed(
    val items: List<FeedItem> = listOf()
) {
    /**
     * guid is the recipe's node id, taken from the leading number of the item's <guid>
     * ("123 at https://..."); 0 when there is none.
     */
    class FeedItem(
        val title: String,
        val guid: Int
    )

    companion object {
        /** Reads a feed; malformed XML throws SAXException. */
        fun parse(input: InputStream): RSSFeed {
            val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input)
            val items = document.getElementsByTagName("item")
            return RSSFeed((0 until items.length).map { index ->
                val item = items.item(index) as Element
                FeedItem(
                    item.text("title"),
                    item.text("guid").trim().substringBefore(' ').toIntOrNull() ?: 0
                )
            })
        }

        private fun Element.text(tag: String): String =
            getElementsByTagName(tag).item(0)?.textContent ?: ""
    }
}
