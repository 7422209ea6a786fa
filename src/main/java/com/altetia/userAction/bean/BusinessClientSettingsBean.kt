/*
 * Holds one read-only set of client-handling settings as a Kotlin data class: Boolean switches
 * plus four Int values, with no logic of its own.
 */
package com.altetia.userAction.bean

/**
 * No parameter has a default, so every caller must pass every value. The generated equals,
 * hashCode and copy work field by field, so copy(enablePurge = true) returns a new instance that
 * differs only in that flag. The Int fields have no range checks, so zero or negative values are
 * kept as given.
 */
data class BusinessClientSettingsBean (
    val allowNotificationSettingsBulkUpdate: Boolean,
    val allowSharedRedemptionFamilyPoints: Boolean,
    val allowViewingDocsAndFormsAcrossLocations: Boolean,
    val basicMarketingClientExportLimit: Int,
    val clientCreditCardMonthsOfNoActivity: Int,
    val clientVisitCalculatedBasedOnEnum: Int,
    val defaultClientSortOrder: Int,
    val displayPopupNotesAcrossLocations: Boolean,
    val doNotAllowEditingOfRestrictedClients: Boolean,
    val enableOptOutOfClientInfoSellOrShare: Boolean,
    val enablePurge: Boolean,
    val forceGenderSelection: Boolean,
    val genderSpecificAnonClient: Boolean,
    val hideClientPhoneConfirmation: Boolean,
    val isNoActiveClientCreditCardPurgeEnabled: Boolean,
    val localClientSearchOnly: Boolean,
    val nonRequestClientIsItalic: Boolean,
    val requireNewClientEmail: Boolean,
    val requireNewClientPhoneNumber: Boolean,
    val requireNewClientReferralType: Boolean,
    val requireNewClientReferralTypeSource: Boolean,
    val requireRestrictedClientToBeUnlocked: Boolean,
    val requireSameLocationToUnrestrict: Boolean,
    val showClientNotesAcrossLocation: Boolean,
    val showTransactionHistoryForMultipleLocation: Boolean,
    val showVisitNoteForMultipleLocation: Boolean,
    val specifyParentGuardianWhenMinorSelected: Boolean,
    val useNewVisitNotes: Boolean,
    val usePhoneNumberForTextMarketing: Boolean

)
