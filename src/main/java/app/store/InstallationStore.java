/*
 * Reads one part of the installation state, chosen by type, from a private preferences file into a
 * shared InstallationData. Type 0 gives the installation id, 2 the push channel, 3 tags, 4
 * templates, and most other values the user id. The no-argument constructor fixes type 3 and
 * leaves prefs null, so readInto needs prefs assigned first.
 */
package app.store;

import android.content.Context;
import hu.renvolio.android.R;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstallationStore {
  public final int type;
  public SharedPreferences prefs;

  /**
   * Every branch opens the same preferences file, so type only changes what readInto does.
   */
  public InstallationStore(Context context, int type) {
    this.type = type;
    if (type != 0) {
      if (type != 1) {
        if (type != 2) {
          if (type != 4) {
            if (type != 5) {
              this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
              return;
            } else {
              this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
              return;
            }
          } else {
            this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
            return;
          }
        } else {
          this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
          return;
        }
      } else {
        this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
        return;
      }
    } else {
      this.prefs = context.getSharedPreferences(context.getString(R.string.com_kochava_base_preferenceFileKey), Context.MODE_PRIVATE);
      return;
    }
  }

  public InstallationStore() {
    this.type = 3;
  }

  /**
   * Each string is a JSON object with a required name and body, plus an optional tags array and
   * headers object. A later entry with the same name replaces an earlier one. For example,
   * {"name":"t","body":"b","tags":["x"]} yields key t with body b, tag x and no headers. A missing
   * name or body throws JSONException.
   */
  public static HashMap<String, Template> parseTemplates(Set<String> pairs) throws JSONException {
    HashMap<String, Template> result = new HashMap<String, Template>();

    for(String pair : pairs) {
      JSONObject subobj = new JSONObject(pair);
      String name = subobj.getString("name");

      Template template = new Template();
      template.tags = new HashSet<String>();
      template.headers = new HashMap<String, String>();

      template.body = subobj.getString("body");
      if(subobj.has("tags")) {
        JSONArray data = subobj.getJSONArray("tags");
        for(int j=0; j<data.length(); j++) {
          String tag = data.getString(j);
          template.tags.add(tag);
        }
      }

      if(subobj.has("headers")) {
        JSONObject headers = subobj.getJSONObject("headers");
        Iterator<String> iter = headers.keys();

        while(iter.hasNext()) {
          String key = iter.next();
          String value = headers.getString(key);

          template.headers.put(key, value);
        }
      }

      result.put(name, template);
    }

    return result;
  }

  public void readInto(InstallationData data)
  {
    switch(type) {
      case 0: {
        // Keeps an id already set on data. Otherwise it uses the stored id, or generates a random
        // UUID and saves it so later reads return the same id.
        if (data.installationId == null) {
          String installationId = prefs.getString("installationId", null);
          if (installationId == null)
          {
            installationId = UUID.randomUUID().toString();
            prefs.edit().putString("installationId", installationId).apply();
          }
          data.installationId = installationId;
        }
        break;
      }
      case 1: {
        String platform = prefs.getString("platform", null);
        break;
      }
      case 2: {
        data.pushChannel = prefs.getString("pushChannel", null);
        break;
      }
      case 3: {
        Set<String> tags = prefs.getStringSet("tags", new HashSet<String>() );
        // Copies the set because the one returned by getStringSet must not be modified. addAll
        // then merges into data.tags, which must already be non-null.
        tags = new HashSet<String>(tags);
        data.tags.addAll(tags);
        break;
      }
      case 4: {
        Set<String> tmpls = prefs.getStringSet("templates", new HashSet<String>() );
        HashMap<String, Template> templates;

        if (tmpls == null) {
          templates = new HashMap<String, Template>();
        } else {
          try {
            templates = parseTemplates(tmpls);
          } catch (JSONException e) {
            // A malformed stored template aborts readInto with an unchecked exception instead of
            // being skipped.
            throw new RuntimeException("Unable to deserialize installation template", e);
          }
        }
        // Merges into data.templates, which must already exist; a parsed name that is already
        // present replaces the existing entry.
        data.templates.putAll(templates);
        break;
      }
      default:{
        data.userId = prefs.getString("userId", null);
        break;
      }
    }

  }
}
