// Stand-in for the app's backend server: the wills (the calls of api/WillApi and the home list),
// and a billing stand-in behind payWill that records the request and leaves the will unpaid.
// Data is kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wills {

    /** Codes of model/customenum: WillType 1-5, WillStatus 0-3, WillContentType 1-4. */
    static final String[] TYPES = {"1", "2", "3", "4", "5"};
    static final String UNSTART = "0", UNTASK = "1", UNPAY = "2", COMPLETE = "3";
    static final String VIDEO = "1", AUDIO = "2", PHOTO = "3", TXT = "4";

    /** A will with the JSON keys of model.WillModel; media fields hold upload keys. */
    static final class Will {
        String id;
        String mid;
        String type;
        String status;
        String kind;
        String seal_time;
        String title;
        String msg;
        String audio;
        String video;
        String video_img;
        List<String> photo;
        String autograph;
        String end_time;
        String end_title;
        transient List<String> contactIds = new ArrayList<>();
        transient List<String> payRequests = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<String, Will> wills = new LinkedHashMap<>();
    private int lastId;

    Wills(BackendServer server) {
        this.server = server;
    }

    /**
     * One card per will type: the member's latest will of that type, else a new unstarted one.
     * A visitor (no session) sees one blank unstarted card per type, kept nowhere; a session the
     * server does not know is answered as expired.
     */
    Object home(BackendServer.Call call) {
        if (call.user == null && call.token != null) {
            throw new BackendServer.Refusal(BackendServer.TOKEN_EXPIRED, "please log in again");
        }
        List<JsonObject> cards = new ArrayList<>();
        for (String type : TYPES) {
            Will card = null;
            for (Will will : wills.values()) {
                if (call.user != null && will.mid.equals(call.user.id) && will.type.equals(type)) {
                    card = will;
                }
            }
            if (card == null) {
                card = new Will();
                card.type = type;
                card.status = UNSTART;
                if (call.user != null) {
                    card.id = String.valueOf(++lastId);
                    card.mid = call.user.id;
                    wills.put(card.id, card);
                }
            }
            cards.add(json(call, card));
        }
        return BackendServer.dataList(cards);
    }

    /**
     * Fills an unstarted (or not yet signed) will with its title and one kind of content; a seal
     * without an id (a will begun from the edit tab, not from a card) makes a new will of type others.
     */
    Object seal(BackendServer.Call call) {
        Will will;
        if (isEmpty(call.get("id"))) {
            will = new Will();
            will.id = String.valueOf(++lastId);
            will.mid = call.user.id;
            will.type = TYPES[TYPES.length - 1];
            will.status = UNSTART;
            wills.put(will.id, will);
        } else {
            will = own(call);
        }
        if (!UNSTART.equals(will.status) && !UNTASK.equals(will.status)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this will has already been sent");
        }
        String msg = call.get("msg"), audio = call.get("audio"), video = call.get("video"), photo = call.get("photo");
        List<String> photos = new ArrayList<>();
        if (photo != null) {
            for (String key : photo.split(",")) {
                if (!key.trim().isEmpty()) {
                    photos.add(key.trim());
                }
            }
        }
        String kind;
        if (!isEmpty(video)) {
            kind = VIDEO;
        } else if (!isEmpty(audio)) {
            kind = AUDIO;
        } else if (!photos.isEmpty()) {
            kind = PHOTO;
        } else if (!isEmpty(msg)) {
            kind = TXT;
        } else {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the will has no content");
        }
        will.kind = kind;
        will.title = call.get("title");
        will.msg = msg;
        will.video = VIDEO.equals(kind) ? video : null;
        will.audio = AUDIO.equals(kind) ? audio : null;
        will.photo = PHOTO.equals(kind) ? photos : null;
        // New content needs a new signature.
        will.autograph = null;
        will.seal_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        will.status = UNTASK;
        return json(call, will);
    }

    Object detail(BackendServer.Call call) {
        return json(call, own(call));
    }

    Object sign(BackendServer.Call call) {
        Will will = own(call);
        if (!UNTASK.equals(will.status)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED,
                    UNSTART.equals(will.status) ? "the will has not been written yet" : "this will has already been sent");
        }
        will.autograph = call.require("autograph");
        return json(call, will);
    }

    /** Gives a signed will its recipients (contact ids joined by the caller) and end; it then waits for payment. */
    Object send(BackendServer.Call call) {
        Will will = own(call);
        if (!UNTASK.equals(will.status) || isEmpty(will.autograph)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the will must be written and signed first");
        }
        List<String> ids = new ArrayList<>();
        for (String id : call.require("contacts_list").split("[,;|\\s]+")) {
            if (!id.isEmpty()) {
                ids.add(server.accounts.contactOf(call.user, id).id);
            }
        }
        if (ids.isEmpty()) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "contacts_list is required");
        }
        will.contactIds = ids;
        will.end_time = call.get("end_time");
        will.end_title = call.get("end_title");
        will.status = UNPAY;
        return json(call, will);
    }

    /** Billing stand-in: records the payment request; only BackendServer.markPaid completes it. */
    Object pay(BackendServer.Call call) {
        Will will = own(call);
        if (!UNPAY.equals(will.status)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED,
                    COMPLETE.equals(will.status) ? "this will is already paid" : "the will is not ready for payment");
        }
        String payType = call.require("pay_type");
        will.payRequests.add(payType);
        server.log("payment requested for will " + will.id + " (pay_type " + payType + "); it stays unpaid");
        return json(call, will);
    }

    boolean markPaid(String id) {
        Will will = wills.get(id);
        if (will == null || !UNPAY.equals(will.status)) {
            return false;
        }
        will.status = COMPLETE;
        server.log("will " + id + " marked paid");
        return true;
    }

    /** status "0": the member's wills under way (written, not yet paid); "1": the completed ones. */
    Object list(BackendServer.Call call) {
        String status = call.require("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "status must be 0 or 1");
        }
        List<JsonObject> list = new ArrayList<>();
        for (Will will : wills.values()) {
            boolean under = UNTASK.equals(will.status) || UNPAY.equals(will.status);
            if (will.mid.equals(call.user.id)
                    && ("0".equals(status) ? under : COMPLETE.equals(will.status))) {
                list.add(0, json(call, will));
            }
        }
        return BackendServer.dataList(list);
    }

    Object delete(BackendServer.Call call) {
        Will will = own(call);
        if (COMPLETE.equals(will.status)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "a completed will cannot be deleted");
        }
        wills.remove(will.id);
        return null;
    }

    private Will own(BackendServer.Call call) {
        String id = call.require("id");
        Will will = wills.get(id);
        if (will == null || !will.mid.equals(call.user.id)) {
            throw new BackendServer.Refusal(BackendServer.NOT_FOUND, "no such will: " + id);
        }
        return will;
    }

    /** The will as the app reads it: media keys become loadable URLs, recipients full contacts. */
    private JsonObject json(BackendServer.Call call, Will will) {
        JsonObject json = server.gson.toJsonTree(will).getAsJsonObject();
        for (String field : new String[]{"audio", "video", "video_img", "autograph"}) {
            if (json.has(field)) {
                json.addProperty(field, server.uploads.urlOf(json.get(field).getAsString()));
            }
        }
        if (will.photo != null) {
            JsonArray photos = new JsonArray();
            for (String key : will.photo) {
                photos.add(server.uploads.urlOf(key));
            }
            json.add("photo", photos);
        }
        JsonArray recipients = new JsonArray();
        for (String id : will.contactIds) {
            recipients.add(server.gson.toJsonTree(server.accounts.contactOf(call.user, id)));
        }
        json.add("list", recipients);
        return json;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
