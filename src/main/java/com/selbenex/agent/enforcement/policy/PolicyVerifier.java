/*
 * Checks daily grants, a pause, and a compiled policy before the agent uses them, returning either
 * Accepted with the parsed content or Refused with a readable reason. Every method goes in the
 * same order: canonical bytes, a non-blank signature and key id, the key from the caller's
 * keysById, then a signature check over a payload that SignedDocuments rebuilds. Only after that
 * does it parse the canonical JSON with the shared Gson. Grants must also be for an allowed day,
 * and a policy must not fall below floorVersion.
 */
package com.selbenex.agent.enforcement.policy;

import com.selbenex.agent.core.crypto.SignedDocuments;
import com.selbenex.agent.data.remote.dto.CompiledPolicyDto;
import com.selbenex.agent.data.remote.dto.DeviceLockResponseDto;
import com.selbenex.agent.data.remote.dto.GrantsResponseDto;
import com.selbenex.agent.data.remote.dto.LockStateDto;
import com.selbenex.agent.data.remote.dto.PolicyResponseDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Verifies the signed documents the agent acts on. A document whose
 * signature, key or content does not check out is refused with a reason.
 *
 * The signature is checked over a payload the agent rebuilds from the
 * wrapper's own fields plus the signed canonical blob (SignedDocuments),
 * so those fields cannot be changed independently of it.
 */
public final class PolicyVerifier {
    public static final int $stable = 8;

    /** Verifies signed grants for one of {@code allowedDays} and reads them as id → number. */
    public final Verified<Map<String, Integer>> grants(GrantsResponseDto grants, String deviceId, String householdId, Map<String, String> keysById, Set<String> allowedDays) throws IOException {
        String canonical = grants.getCanonical();
        if (canonical == null) {
            return new Verified.Refused("the grants carry no signed bytes");
        }
        String signature = grants.getSignature();
        if (signature == null) {
            return new Verified.Refused("the grants are unsigned");
        }
        // A blank signature is treated like a missing one, so an empty or whitespace string gets
        // the same "unsigned" refusal as null.
        if (StringsKt.isBlank(signature)) {
            signature = null;
        }
        if (signature == null) {
            return new Verified.Refused("the grants are unsigned");
        }
        String signingKeyId = grants.getSigningKeyId();
        if (signingKeyId == null) {
            return new Verified.Refused("the grants name no key");
        }
        // A blank key id is mapped to null so that it takes the same refusal as an absent one.
        String keyId = StringsKt.isBlank(signingKeyId) ? null : signingKeyId;
        if (keyId == null) {
            return new Verified.Refused("the grants name no key");
        }
        String day = grants.getDay();
        if (day == null) {
            return new Verified.Refused("the grants name no day");
        }
        // The day is matched by exact string equality against the caller's set. A day written in
        // any other format than those entries is refused.
        if (!allowedDays.contains(day)) {
            return new Verified.Refused("the grants are for " + day + ", not today");
        }
        // An unknown key id is refused outright, with no fallback to other keys, and this happens
        // before any signature work.
        String key = keysById.get(keyId);
        if (key == null) {
            return new Verified.Refused("key " + keyId + " is not one this device holds");
        }
        SignedDocuments signedDocuments = SignedDocuments.INSTANCE;
        // deviceId, householdId, day and keyId are all part of the verified payload. Grants signed
        // for a different device, household, day or key fail here even when the canonical bytes
        // match.
        if (!signedDocuments.verify(signedDocuments.grantPayload(deviceId, householdId, day, keyId, canonical), signature, key)) {
            return new Verified.Refused("the grants' signature does not verify");
        }
        Map map = null;
        try {
            // The anonymous TypeToken subclass keeps the generic map type for Gson. With a default
            // Gson, JSON numbers arrive under this type as Double.
            Type type = new TypeToken<Map<String, ? extends Object>>() {
            }.getType();
            map = (Map) this.gson.fromJson(canonical, type);
        } catch (Exception e) {
            // unreadable bytes are refused below
        }
        // map stays null both when parsing throws and when the canonical JSON is the literal null.
        if (map == null) {
            return new Verified.Refused("the signed bytes are not grants");
        }
        Iterable<Map.Entry> entries = map.entrySet();
        Collection arrayList = new ArrayList();
        for (Map.Entry entry : entries) {
            String kid = (String) entry.getKey();
            Object value = entry.getValue();
            // A value that is not a number drops only its own entry; the rest of the grants are
            // still accepted. intValue truncates toward zero, so 45.9 becomes 45.
            Number number = value instanceof Number ? (Number) value : null;
            Integer daily = number == null ? null : Integer.valueOf(number.intValue());
            Pair pair = daily != null ? new Pair(kid, daily) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // An empty JSON object yields an accepted empty map.
        return new Verified.Accepted(MapsKt.toMap(arrayList));
    }

    /** Verifies a signed pause. */
    public final Verified<LockStateDto> lock(DeviceLockResponseDto lock, String deviceId, String householdId, Map<String, String> keysById) throws IOException {
        String canonical = lock.getCanonical();
        if (canonical == null) {
            return new Verified.Refused("the pause carries no signed bytes");
        }
        String signature = lock.getSignature();
        if (signature == null) {
            return new Verified.Refused("the pause is unsigned");
        }
        if (StringsKt.isBlank(signature)) {
            signature = null;
        }
        if (signature == null) {
            return new Verified.Refused("the pause is unsigned");
        }
        String signingKeyId = lock.getSigningKeyId();
        if (signingKeyId == null) {
            return new Verified.Refused("the pause names no key");
        }
        String keyId = StringsKt.isBlank(signingKeyId) ? null : signingKeyId;
        if (keyId == null) {
            return new Verified.Refused("the pause names no key");
        }
        String key = keysById.get(keyId);
        if (key == null) {
            return new Verified.Refused("key " + keyId + " is not one this device holds");
        }
        SignedDocuments signedDocuments = SignedDocuments.INSTANCE;
        // Unlike grants and policies, the pause payload carries no day or version, only device,
        // household, key id and canonical bytes.
        if (!signedDocuments.verify(signedDocuments.lockPayload(deviceId, householdId, keyId, canonical), signature, key)) {
            return new Verified.Refused("the pause's signature does not verify");
        }
        // parse never throws. Malformed JSON or a null literal gives the "not a pause" refusal.
        LockStateDto lockStateDto = parse(canonical, LockStateDto.class);
        return lockStateDto == null ? new Verified.Refused("the signed bytes are not a pause") : new Verified.Accepted(lockStateDto);
    }

    /**
     * Verifies a compiled policy. `floorVersion` is the policy version the
     * agent has already applied: a signed document of an older version is
     * refused.
     */
    public final Verified<VerifiedPolicy> policy(PolicyResponseDto policy, String deviceId, String householdId, Map<String, String> keysById, Integer floorVersion) throws IOException {
        String compiledCanonical = policy.getCompiledCanonical();
        if (compiledCanonical == null) {
            return new Verified.Refused("the policy carries no signed bytes");
        }
        String signature = policy.getSignature();
        if (signature == null) {
            return new Verified.Refused("the policy is unsigned");
        }
        if (StringsKt.isBlank(signature)) {
            signature = null;
        }
        if (signature == null) {
            return new Verified.Refused("the policy is unsigned");
        }
        String signingKeyId = policy.getSigningKeyId();
        if (signingKeyId == null) {
            return new Verified.Refused("the policy names no key");
        }
        String keyId = StringsKt.isBlank(signingKeyId) ? null : signingKeyId;
        if (keyId == null) {
            return new Verified.Refused("the policy names no key");
        }
        // The version is required because it is both signed into the payload and compared against
        // floorVersion.
        Integer version = policy.getVersion();
        if (version == null) {
            return new Verified.Refused("the policy has no version");
        }
        int intValue = version.intValue();
        String key = keysById.get(keyId);
        if (key == null) {
            return new Verified.Refused("key " + keyId + " is not one this device holds");
        }
        SignedDocuments signedDocuments = SignedDocuments.INSTANCE;
        if (!signedDocuments.verify(signedDocuments.policyPayload(deviceId, householdId, intValue, keyId, compiledCanonical), signature, key)) {
            return new Verified.Refused("the policy's signature does not verify");
        }
        // This check runs only after the signature verifies, so a forged document is always
        // reported as a signature failure. An equal version passes: with floorVersion 7, version 7
        // is accepted and 6 refused. A null floor accepts any version.
        if (floorVersion != null && intValue < floorVersion.intValue()) {
            return new Verified.Refused("version " + intValue + " is older than the applied " + floorVersion);
        }
        CompiledPolicyDto compiledPolicyDto = parse(compiledCanonical, CompiledPolicyDto.class);
        // The accepted value pairs the version that was verified with the parsed body.
        return compiledPolicyDto == null ? new Verified.Refused("the signed bytes are not a policy") : new Verified.Accepted(new VerifiedPolicy(intValue, compiledPolicyDto));
    }

    /**
     * This Gson instance is used by the grants parse and by parse, and is fixed at construction.
     */
    private final Gson gson;

    /**
     * This returns null instead of throwing on malformed JSON or a type mismatch, and also for the
     * literal null. Callers turn null into a Refused.
     */
    private final <T> T parse(String canonical, Class<T> clazz) {
        try {
            return this.gson.fromJson(canonical, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** Default-argument constructor: bit 0 of {@code mask} selects a new Gson. */
    public PolicyVerifier(Gson gson, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Gson() : gson);
    }

    public PolicyVerifier(Gson gson) {
        this.gson = gson;
    }

    public PolicyVerifier() {
        // Passing mask 1 makes the delegating constructor build a fresh Gson in place of the null
        // argument.
        this(null, 1, null);
    }
}
