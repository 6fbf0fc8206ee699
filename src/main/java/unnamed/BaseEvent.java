/*
 * Builds one analytics event as a map of parameters that starts with the event name and src, lets
 * callers add typed values while rejecting reserved keys, and decides whether the event should be
 * reported. Reporting is refused when the event is discarded; otherwise a rate from the shared
 * config takes precedence over a local random rate. The put methods and flag setters return this
 * so calls can be chained.
 */
package unnamed;

import com.snail.statics.SnailStaticsAPI;

import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class BaseEvent {
    /**
     * matches() requires the whole key to equal one listed name, so "os" is rejected while
     * "os_extra" is accepted.
     */
    private static final Pattern reservedKeyPattern = Pattern.compile("\\b(product_id|os|os_version|os_language|channel|" +
            "country|phone_model|imsi|imei|android_id|package_name|version_name|version_code|src|" +
            "dpi|screen_wh|screen_width|screen_height|net|install_days|stats_sdk_version|" +
            "is_upgrade_user|stats|basic)\\b", Pattern.UNICODE_CASE);
    private static Random random = new Random();
    String eventName;
    int src;
    private boolean keyCheckEnabled = true;
    private EventParams params = new EventParams();
    /**
     * Fraction of events dropped: 0 turns sampling off and 1 drops every event.
     */
    private float randomRate = 0.f;
    private float configRate = 0.f;
    private boolean discarded = false;

    public BaseEvent(int src, String eventName) {
        this.eventName = eventName;
        this.src = src;
        // Seeding these keys here means toJson includes them from the start.
        params.put("event", this.eventName);
        params.put("src", this.src);
    }

    private void putChecked(String key, Object value) {
        if (keyCheckEnabled && isReservedKey(key)) {
            // Thrown only while key checking is on; closeKeyCheck or skipKeyCheck lets callers
            // overwrite defaults such as src.
            throw new UnsupportedOperationException("key:" + key + "是默认的，不能串改，如需改动，closeKeyCheck()关闭Key检查");
        }
        params.put(key, value);
    }

    private boolean isReservedKey(String key) {
        return reservedKeyPattern.matcher(key).matches();
    }

    private boolean passesRandomSample() {
        if (randomRate == 0.f) {
            return true;
        }
        if (randomRate == 1.f) {
            return false;
        }
        // ticket is 1..100. With randomRate 0.3 the event passes when the ticket is above 30, so
        // 70 of the 100 values pass.
        int ticket = 1 + random.nextInt(100);
        return ticket > randomRate * 100;
    }

    private boolean passesConfigSample() {
        if (configRate == 0.f) {
            return true;
        }
        if (configRate == 1.f) {
            return false;
        }
        // The config value is reduced to two digits. With configRate 0.25, a sample value of 126
        // gives 26, which is above 25 and passes.
        int value = SnailStaticsAPI.sharedInstance().getConfig().getSampleValue() % 100;
        return value > configRate * 100;
    }

    public int getSrc() {
        return this.src;
    }

    public JSONObject toJson() {
        return params.toJson();
    }

    boolean shouldReport() {
        if (isDiscarded()) {
            return false;
        }
        // The config rate wins whenever it is set, even if a random rate is also set.
        if (configRate != 0) {
            return passesConfigSample();
        } else if (randomRate != 0) {
            return passesRandomSample();
        } else {
            return true;
        }
    }

    public BaseEvent closeKeyCheck() {
        keyCheckEnabled = false;
        return this;
    }

    /**
     * 按事件类型加入事件缓存
     */
    public BaseEvent cacheEvent() {
        // 依次保存page,error,session类型
        if (this instanceof PageEvent) {
            SnailStaticsAPI.sharedInstance().getEventCache().add(((PageEvent) this));
        } else if (this instanceof ErrorEvent) {
            SnailStaticsAPI.sharedInstance().getEventCache().add(((ErrorEvent) this));
        } else if (this instanceof SessionEvent) {
            SnailStaticsAPI.sharedInstance().getEventCache().add(((SessionEvent) this));
        }
        return this;
    }
    /**
     * 跳过KEY检查
     * <br/>
     * 可能会覆盖一些默认的key和value
     */
    public BaseEvent skipKeyCheck() {
        keyCheckEnabled = false;
        return this;
    }

    public boolean isDiscarded() {
        return discarded;
    }

    public EventParams getParams() {
        return params;
    }

    public BaseEvent putBoolean(String key, Boolean value) {
        putChecked(key, value);
        return this;
    }

    public BaseEvent putNumber(String key, Number value) {
        putChecked(key, value);
        return this;
    }

    public BaseEvent putString(String key, String value) {
        putChecked(key, value);
        return this;
    }

    public BaseEvent putDate(String key, Date value) {
        putChecked(key, value);
        return this;
    }

    public BaseEvent setDiscarded(boolean discarded) {
        this.discarded = discarded;
        return this;
    }

    public boolean isEventNamed(String name) {
        return eventName.equals(name);
    }

}
