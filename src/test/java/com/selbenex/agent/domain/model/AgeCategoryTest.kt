/*
 * Checks that AgeCategory.from trims spaces and accepts alias spellings of each band. Anything
 * else, null included, becomes UNKNOWN. It also checks that the 13+ band may ask for extra time
 * while the under-8 band may not.
 */
package com.selbenex.agent.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AgeCategoryTest {
    @Test
    fun readsServerValuesAndAliasesElseUnknown() {
        assertEquals(AgeCategory.UNDER_8, AgeCategory.from(" Under8 "))
        assertEquals(AgeCategory.EIGHT_TO_12, AgeCategory.from("8-12"))
        assertEquals(AgeCategory.THIRTEEN_PLUS, AgeCategory.from("13_plus"))
        assertEquals(AgeCategory.UNKNOWN, AgeCategory.from("teen"))
        assertEquals(AgeCategory.UNKNOWN, AgeCategory.from(null))
        assertTrue(AgeCategory.from("13+").canRequestExtraTime)
        assertFalse(AgeCategory.UNDER_8.canRequestExtraTime)
    }
}
