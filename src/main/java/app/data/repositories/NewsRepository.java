/*
 * Fetches member messages from the master-account service and turns them into news items. It drops
 * the items the user has deleted, carries over read times from the cache and saves the result.
 * CachedData returns the stored items without a request.
 */
package app.data.repositories;

import com.seltatix.DrabeLioCoreSDK.Models.NewsItem;
import com.seltatix.DrabeLioCoreSDK.Utils.UserDefaultsHelper;
import com.seltatix.masteraccountsdk.Models.masteraccountmodels.PaytronixMessage;

import app.auth.MasterAccountEndpoint;
import app.auth.MasterAccountClient;
import app.model.types.DataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsRepository extends app.repository.NewsRepository {


    @Override
    public List<NewsItem> getLastOrders(DataSource dataSource) {
        return null;
    }

    @Override
    public List<NewsItem> getNewsItems( DataSource dataSource) throws JSONException {
        List<NewsItem> newsItems;
        if (dataSource == DataSource.CachedData) {
            newsItems = loadNewsItems();
        } else {
            JSONObject json = MasterAccountClient.getInstance().get(MasterAccountEndpoint.get_paytronix_messages, null);
            // A missing response, a response without messages, or an empty messages array yields
            // null, and in those cases the cached items are left untouched.
            if (json != null && json.has("messages")) {
                JSONArray messagesArray = json.getJSONArray("messages");
                if (messagesArray != null && messagesArray.length() > 0) {
                    com.google.gson.Gson converter = new com.google.gson.GsonBuilder().create();
                    newsItems = new ArrayList<>();
                    for (int i = 0; i < messagesArray.length(); i++) {
                        // Gson reparses each array element from its JSON text into a message,
                        // which is then converted to a news item.
                        PaytronixMessage message = converter.fromJson(messagesArray.get(i).toString(), PaytronixMessage.class);
                        newsItems.add(message.toNewsItem());
                    }

                    // Deleted ids are kept as strings in a stored set, so each id is turned into
                    // text with String.valueOf before the lookup; for example, id 42 is checked as
                    // "42". Removing through the iterator avoids a ConcurrentModificationException
                    // while filtering.
                    Set<String> deletedNewsItems = UserDefaultsHelper.getStringSet("deleted_news_items", null);
                    if (deletedNewsItems != null && deletedNewsItems.size() > 0) {
                        Iterator<NewsItem> it = newsItems.iterator();
                        while (it.hasNext()) {
                            NewsItem next = it.next();
                            String newsItemsId = String.valueOf(next.getNewsItemId());
                            if (deletedNewsItems.contains(newsItemsId)) {
                                it.remove();
                            }
                        }
                    }

                    // Read times are merged after filtering and before saving, because
                    // mergeReadStatus reads the items stored by the previous fetch.
                    newsItems = mergeReadStatus(newsItems);

                    saveNewsItems(newsItems, true);
                } else {
                    newsItems = null;
                }
            } else {
                newsItems = null;
            }
        }
        return newsItems;
    }

    private List<NewsItem> mergeReadStatus(List<NewsItem> newNewsItems) {
        List<NewsItem> existingNewsItems = loadNewsItems();
        for (NewsItem newItem : newNewsItems) {
            for (NewsItem existingItem : existingNewsItems) {
                // The first cached item with the same id gives its read time, and the scan then
                // moves to the next new item.
                if (existingItem.getNewsItemId() == newItem.getNewsItemId()) {
                    newItem.setReadAt(existingItem.getReadAt());
                    break;
                }
            }
        }
        return newNewsItems;
    }

    @Override
    public String getServiceName() {
        return "masteraccount";
    }
}
