/*
 * Names each applicant data field as a singleton of a sealed class, by its string key. of maps a
 * raw key back to its singleton.
 */
package com.ixrevan.sns.internal.features.data.model.common

/** A field of the applicant's data, by its [key]. */
sealed class FieldKey(val key: String) {
    companion object {
        /** The field named [key], or null. */
        @JvmStatic
        fun of(key: String) = listOf(
            FirstNameKey, LastNameKey, MiddleNameKey, DateOfBirthKey, AddressKey, CountryKey, CityKey, PostCodeKey,
            StreetKey, StateKey, NationalityKey, DocumentNumberKey, IdentityKey, AdditionalFieldKey, CustomFieldKey,
            ExtraFieldKey, ExtendedFieldKey, MetadataFieldKey, SupplementaryFieldKey, AuxiliaryFieldKey,
        ).firstOrNull { it.key == key }
    }
}

object FirstNameKey : FieldKey("firstName")
object LastNameKey : FieldKey("lastName")
object MiddleNameKey : FieldKey("middleName")
object DateOfBirthKey : FieldKey("dob")
object AddressKey : FieldKey("address")
object CountryKey : FieldKey("country")
object CityKey : FieldKey("town")
object PostCodeKey : FieldKey("postCode")
object StreetKey : FieldKey("street")
object StateKey : FieldKey("state")
object NationalityKey : FieldKey("nationality")
object DocumentNumberKey : FieldKey("number")
object IdentityKey : FieldKey("identity")
object AdditionalFieldKey : FieldKey("additional")
object CustomFieldKey : FieldKey("custom")
object ExtraFieldKey : FieldKey("extra")
object ExtendedFieldKey : FieldKey("extended")
object MetadataFieldKey : FieldKey("metadata")
object SupplementaryFieldKey : FieldKey("supplementary")
object AuxiliaryFieldKey : FieldKey("auxiliary")
