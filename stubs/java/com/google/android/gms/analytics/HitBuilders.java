/*
 * Stand-in for Google Analytics' com.google.android.gms.analytics.HitBuilders (play-services-analytics
 * 16.x): builders of screen-view and event hits as GA parameter maps ("&t", "&ec", "&cd1", "&cs", ...).
 */
package com.google.android.gms.analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName != null) {
                map.put(paramName, paramValue);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /** Reads the utm_* (and click id) parameters of a URL or query string into campaign fields. */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String utmParams) {
            if (utmParams == null) {
                return (T) this;
            }
            String query = utmParams.contains("?") ? utmParams.substring(utmParams.indexOf('?') + 1) : utmParams;
            Map<String, String> params = new HashMap<>();
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    try {
                        params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        params.put(pair.substring(0, i), pair.substring(i + 1));
                    }
                }
            }
            String[][] fields = {{"&cc", "utm_content"}, {"&cm", "utm_medium"}, {"&cn", "utm_campaign"},
                    {"&cs", "utm_source"}, {"&ck", "utm_term"}, {"&ci", "utm_id"}, {"&anid", "anid"},
                    {"&gclid", "gclid"}, {"&dclid", "dclid"}, {"&aclid", "aclid"}, {"&gmob_t", "gmob_t"}};
            for (String[] field : fields) {
                if (params.containsKey(field[1])) {
                    set(field[0], params.get(field[1]));
                }
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }
}
