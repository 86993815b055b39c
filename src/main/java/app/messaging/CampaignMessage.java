/*
 * Holds three fixed identifiers for a campaign message and turns them into a flat JSON object
 * whose keys match the field names.
 */
package app.messaging;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignMessage {
   public final int campaignId;
   public final int templateId;
   public final String messageId;

   public CampaignMessage(int campaignId, int templateId, String messageId) {
      this.campaignId = campaignId;
      this.templateId = templateId;
      this.messageId = messageId;
   }

   /**
    * Builds a fresh object on each call; a null messageId leaves that key out, since org.json
    * removes a key when it is put with a null value.
    */
   public JSONObject toJson() {
      JSONObject wrapped = new JSONObject();
      try {
         wrapped.put("campaignId", this.campaignId);
         wrapped.put("templateId", this.templateId);
         wrapped.put("messageId", this.messageId);
      } catch (JSONException ignored) {}
      return wrapped;
   }
}
