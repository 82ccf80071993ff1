/*
 * A mutable carrier that is filled through setters before it is posted. Receivers read the word
 * and the type id, while the tab index is only seen through toString.
 */
package app.zalletix.model.event;

/**
 * A search in the store news screen: the search word for the news type of the selected tab.
 */
public class NewsSearchEvent {

    private int selectedIndex;
    private String searchWord;
    private String newsTypeId;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    @Override
    public String toString() {
        // Prints all three fields, selectedIndex included, which has no getter, so a log shows
        // which tab the search came from.
        return "NewsSearchEvent{selectedIndex=" + selectedIndex + ", searchWord='" + searchWord
                + "', newsTypeId='" + newsTypeId + "'}";
    }
}
