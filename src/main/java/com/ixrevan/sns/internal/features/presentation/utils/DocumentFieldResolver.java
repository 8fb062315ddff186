/*
 * Maps a field key to the string stored for it in a DocumentFields value. The key is compared, in
 * a fixed order, with singleton key instances. Personal and address keys read a field of the
 * details object, while address and identity come from their own getters. A group of generic keys
 * is looked up by key name in the first field map of the details. A key that matches nothing, or
 * whose source is absent, yields null, so callers must read null as "no value", not as an error.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.features.data.model.common.AdditionalFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.AddressKey;
import com.ixrevan.sns.internal.features.data.model.common.AuxiliaryFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.CityKey;
import com.ixrevan.sns.internal.features.data.model.common.CountryKey;
import com.ixrevan.sns.internal.features.data.model.common.CustomFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.DateOfBirthKey;
import com.ixrevan.sns.internal.features.data.model.common.DocumentDetails;
import com.ixrevan.sns.internal.features.data.model.common.DocumentFields;
import com.ixrevan.sns.internal.features.data.model.common.DocumentNumberKey;
import com.ixrevan.sns.internal.features.data.model.common.ExtendedFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.ExtraFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.FieldKey;
import com.ixrevan.sns.internal.features.data.model.common.FirstNameKey;
import com.ixrevan.sns.internal.features.data.model.common.IdentityKey;
import com.ixrevan.sns.internal.features.data.model.common.LastNameKey;
import com.ixrevan.sns.internal.features.data.model.common.MetadataFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.MiddleNameKey;
import com.ixrevan.sns.internal.features.data.model.common.NationalityKey;
import com.ixrevan.sns.internal.features.data.model.common.PostCodeKey;
import com.ixrevan.sns.internal.features.data.model.common.StateKey;
import com.ixrevan.sns.internal.features.data.model.common.StreetKey;
import com.ixrevan.sns.internal.features.data.model.common.SupplementaryFieldKey;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectUtils;

public abstract class DocumentFieldResolver {
    /**
     * Returns the value for fieldKey, or null. The first matching branch wins. documentFields must
     * be non-null for every key that reaches a branch, because each branch calls into it.
     */
    public static final String getFieldValue(DocumentFields documentFields, FieldKey fieldKey) {
        if (ObjectUtils.areEqual(fieldKey, FirstNameKey.INSTANCE)) {
            // With no details object, no personal field is known, so this branch and the similar
            // ones below return null instead of throwing.
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.firstName;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, LastNameKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.lastName;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, MiddleNameKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.middleName;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, DateOfBirthKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.dateOfBirth;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, AddressKey.INSTANCE)) {
            // Address is not read from details, so this branch returns whatever getAddress gives
            // even when details is null.
            return documentFields.getAddress();
        }
        if (ObjectUtils.areEqual(fieldKey, CountryKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.country;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, CityKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.city;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, PostCodeKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.postCode;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, StreetKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.street;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, StateKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.state;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, NationalityKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.nationality;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, DocumentNumberKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                return details.documentNumber;
            }
            return null;
        }
        if (ObjectUtils.areEqual(fieldKey, IdentityKey.INSTANCE)) {
            // Identity, like address, bypasses details and comes straight from its own getter.
            return documentFields.getIdentity();
        }
        // The remaining keys are looked up by name in the first of the details' field maps
        if (ObjectUtils.areEqual(fieldKey, AdditionalFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, CustomFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, ExtraFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, ExtendedFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, MetadataFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, SupplementaryFieldKey.INSTANCE) || ObjectUtils.areEqual(fieldKey, AuxiliaryFieldKey.INSTANCE)) {
            DocumentDetails details = documentFields.getDetails();
            if (details != null) {
                // A null details, a null fieldMaps or an empty list each skip the lookup and fall
                // through to the final null.
                List fieldMaps = details.fieldMaps;
                if (fieldMaps != null) {
                    // Only the first map is consulted; later maps in fieldMaps are ignored even if
                    // they hold the key.
                    Map map = (Map) CollectionsKt.firstOrNull(fieldMaps);
                    if (map != null) {
                        // The lookup uses the key's name from getKey, so the seven generic keys
                        // differ here only by that name. For example, a first map {k=v} and getKey
                        // returning k give v. A stored value that is not a String makes this cast
                        // throw ClassCastException.
                        return (String) map.get(fieldKey.getKey());
                    }
                }
            }
        }
        // Reached by keys that match no branch, and by generic keys whose chain of details, maps
        // and entry has a gap.
        return null;
    }
}
