// Stand-in for the app's backend server: accounts, sessions, verification codes, contacts and
// feedback (the calls of api/CommonApi and api/MemberApi). Data is kept in memory.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    /** A member, with the JSON keys of bean.BaseUser (the token is added per session). */
    static final class User {
        String id;
        String phone;
        String email;
        String country_mobile;
        String nickname;
        String sex;
        String age;
        String province;
        String city;
        String area;
        String industry;
        String income;
        String wx_code;
        String qq;
        transient String salt;
        transient String passwordHash;
    }

    /** A recipient, with the JSON keys of model.ContactModel. */
    static final class Contact {
        String id;
        String mid;
        String nickname;
        String sex;
        String age;
        String email;
        String phone;
        String wx_code;
        String is_urgent;
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    /** sendCode types, as the screens send them. */
    private static final String REGISTER = "1", RESET_PASSWORD = "2", BIND_PHONE = "3";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final String[] PROFILE_FIELDS = {"nickname", "sex", "age", "province", "city", "area",
            "industry", "income", "wx_code", "qq"};

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private List<Map<String, String>> countries;
    private int lastUserId;
    private int lastContactId;

    Accounts(BackendServer server) {
        this.server = server;
    }

    User userOfSession(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- common calls ----

    Object countries(BackendServer.Call call) {
        if (countries == null) {
            countries = readCountries();
        }
        return BackendServer.dataList(countries);
    }

    Object login(BackendServer.Call call) {
        User user = userByPhone(call.require("phone"));
        if (user == null || !user.passwordHash.equals(hash(user.salt, call.require("pwd")))) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "wrong phone number or password");
        }
        return withToken(user, newSession(user));
    }

    Object register(BackendServer.Call call) {
        String phone = call.require("phone");
        String pwd = call.require("pwd");
        if (userByPhone(phone) != null) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this phone number is already registered");
        }
        useCode("sms:" + REGISTER + ":" + phone, call.require("code"));
        User user = new User();
        user.id = String.valueOf(++lastUserId);
        user.phone = phone;
        user.country_mobile = call.get("country_mobile");
        setPassword(user, pwd);
        users.put(user.id, user);
        server.log("registered member " + user.id + " (" + phone + ")");
        return withToken(user, newSession(user));
    }

    Object resetPassword(BackendServer.Call call) {
        String phone = call.require("phone");
        String pwd = call.require("pwd");
        User user = userByPhone(phone);
        if (user == null) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this phone number is not registered");
        }
        useCode("sms:" + RESET_PASSWORD + ":" + phone, call.require("code"));
        setPassword(user, pwd);
        return withToken(user, null);
    }

    Object sendCode(BackendServer.Call call) {
        String phone = call.require("phone");
        String type = call.require("type");
        boolean registered = userByPhone(phone) != null;
        if ((REGISTER.equals(type) || BIND_PHONE.equals(type)) && registered) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this phone number is already registered");
        } else if (RESET_PASSWORD.equals(type) && !registered) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this phone number is not registered");
        } else if (!REGISTER.equals(type) && !RESET_PASSWORD.equals(type) && !BIND_PHONE.equals(type)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "unknown code type " + type);
        }
        String code = newCode("sms:" + type + ":" + phone);
        // The code only goes to the log, where tests read it through BackendServer.log(); no text
        // message is sent, as the real server would send one.
        server.log("sms code for " + phone + " (type " + type + "): " + code);
        return null;
    }

    Object sendEmailCode(BackendServer.Call call) {
        String email = call.require("email");
        if (email.indexOf('@') < 1) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "not an email address");
        }
        String code = newCode("mail:" + email);
        server.log("email code for " + email + ": " + code);
        return null;
    }

    // ---- member calls ----

    Object memberData(BackendServer.Call call) {
        return withToken(call.user, call.token);
    }

    Object bindPhone(BackendServer.Call call) {
        String phone = call.require("phone");
        User owner = userByPhone(phone);
        if (owner != null && owner != call.user) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "this phone number belongs to another member");
        }
        useCode("sms:" + BIND_PHONE + ":" + phone, call.require("code"));
        call.user.phone = phone;
        return withToken(call.user, call.token);
    }

    Object bindEmail(BackendServer.Call call) {
        String email = call.require("email");
        for (User user : users.values()) {
            if (email.equalsIgnoreCase(user.email) && user != call.user) {
                throw new BackendServer.Refusal(BackendServer.REFUSED, "this email belongs to another member");
            }
        }
        useCode("mail:" + email, call.require("code"));
        call.user.email = email;
        return withToken(call.user, call.token);
    }

    Object update(BackendServer.Call call) {
        JsonObject profile = server.gson.toJsonTree(call.user).getAsJsonObject();
        for (String field : PROFILE_FIELDS) {
            String value = call.get(field);
            if (value != null) {
                profile.addProperty(field, value);
            }
        }
        User updated = server.gson.fromJson(profile, User.class);
        updated.salt = call.user.salt;
        updated.passwordHash = call.user.passwordHash;
        users.put(updated.id, updated);
        return withToken(updated, call.token);
    }

    Object updatePassword(BackendServer.Call call) {
        String pwd = call.require("pwd");
        if (!call.user.passwordHash.equals(hash(call.user.salt, call.require("old_pwd")))) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "the old password is wrong");
        }
        setPassword(call.user, pwd);
        return withToken(call.user, call.token);
    }

    Object feedback(BackendServer.Call call) {
        String msg = call.require("msg");
        feedback.add(new String[]{call.user.id, msg});
        server.log("feedback from member " + call.user.id + ": " + msg);
        return null;
    }

    Object saveContact(BackendServer.Call call) {
        String id = call.get("id");
        Contact contact;
        if (id == null || id.isEmpty()) {
            call.require("nickname");
            contact = new Contact();
            contact.id = String.valueOf(++lastContactId);
            contact.mid = call.user.id;
            contact.is_urgent = "0";
        } else {
            contact = contactOf(call.user, id);
        }
        JsonObject fields = server.gson.toJsonTree(contact).getAsJsonObject();
        for (String field : new String[]{"nickname", "sex", "age", "email", "phone", "wx_code", "is_urgent"}) {
            String value = call.get(field);
            if (value != null) {
                fields.addProperty(field, value);
            }
        }
        contact = server.gson.fromJson(fields, Contact.class);
        contacts.put(contact.id, contact);
        return contact;
    }

    Object contactList(BackendServer.Call call) {
        List<Contact> own = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            if (contact.mid.equals(call.user.id)) {
                own.add(contact);
            }
        }
        return BackendServer.dataList(own);
    }

    /** The member's contact with this id; a missing or foreign one is refused. */
    Contact contactOf(User user, String id) {
        Contact contact = contacts.get(id);
        if (contact == null || !contact.mid.equals(user.id)) {
            throw new BackendServer.Refusal(BackendServer.NOT_FOUND, "no such contact: " + id);
        }
        return contact;
    }

    // ---- helpers ----

    private JsonObject withToken(User user, String token) {
        JsonObject json = server.gson.toJsonTree(user).getAsJsonObject();
        if (token != null) {
            json.addProperty("token", token);
        }
        return json;
    }

    private String newSession(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(token.toString(), user.id);
        return token.toString();
    }

    private User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        return code;
    }

    /** Checks a code made by newCode for this key; a right code is used up. */
    private void useCode(String key, String given) {
        Code code = codes.get(key);
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(given)) {
            throw new BackendServer.Refusal(BackendServer.REFUSED, "wrong or expired verification code");
        }
        codes.remove(key);
    }

    private void setPassword(User user, String pwd) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = new java.math.BigInteger(1, salt).toString(16);
        user.passwordHash = hash(user.salt, pwd);
    }

    private static String hash(String salt, String pwd) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            return new java.math.BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** countries.tsv beside this class: country, pinyin, code, dial_code per line. */
    private static List<Map<String, String>> readCountries() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] cells : BackendServer.readTable("countries.tsv")) {
            Map<String, String> country = new LinkedHashMap<>();
            country.put("country", cells[0]);
            country.put("pinyin", cells[1]);
            country.put("code", cells[2]);
            country.put("dial_code", cells[3]);
            list.add(country);
        }
        return list;
    }
}
