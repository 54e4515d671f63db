/*
 * Pins down, by fixed inputs and expected outputs, the RegexPattern form checks, the IDTypeUtil
 * code-to-name mapping and the ArithUtils and MyMoneyUtil money helpers; each test stands alone,
 * with no shared state.
 */
package com.priroto.ldpt.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Input rules of the account and passenger forms, ID types and money arithmetic.
 */
public class InputRulesTest {

    @Test
    public void phoneEmailAndPassword() {
        assertTrue(RegexPattern.isPhone("13812345678"));
        assertTrue(RegexPattern.isMobile("19912345678"));
        assertTrue(RegexPattern.isLoginName("15012345678"));
        // A 128 prefix must fail even at eleven digits, and the next string fails for having only
        // ten.
        assertFalse(RegexPattern.isPhone("12812345678"));
        assertFalse(RegexPattern.isPhone("1381234567"));
        assertFalse(RegexPattern.isMobile("138-1234-5678"));

        assertTrue(RegexPattern.isEmail("user.name@example.com.cn"));
        assertFalse(RegexPattern.isEmail("user@example"));
        assertFalse(RegexPattern.isEmail("13812345678"));

        // 8-20 位，字母和数字都要有
        assertTrue(RegexPattern.isUserPwd("abc12345"));
        assertFalse(RegexPattern.isUserPwd("abc1234"));
        assertFalse(RegexPattern.isUserPwd("12345678"));
        assertFalse(RegexPattern.isUserPwd("abcdefgh"));
        // A symbol fails even beside letters and digits; the next string has 21 characters, one
        // over the limit.
        assertFalse(RegexPattern.isUserPwd("abc12345!"));
        assertFalse(RegexPattern.isUserPwd("a1234567890123456789z"));
    }

    @Test
    public void idTypesMapBothWays() {
        for (String num : new String[]{"01", "02", "03", "04", "05"}) {
            assertEquals(num, IDTypeUtil.getIDTypeNum(IDTypeUtil.getIDTypeName(num)));
        }
        assertEquals("身份证", IDTypeUtil.getIDTypeName("01"));
        // A name passed instead of a code comes back unchanged.
        assertEquals("护照", IDTypeUtil.getIDTypeName("护照"));
    }

    @Test
    public void moneyIsExact() {
        // The delta is zero because plain double addition gives 0.30000000000000004, so only an
        // exact decimal sum passes.
        assertEquals(0.3, ArithUtils.add(0.1, 0.2), 0);
        assertEquals(60.3, ArithUtils.add(Double.valueOf(40.1), Double.valueOf(20.2)), 0);
        assertEquals(3.3, ArithUtils.mul(1.1, 3), 0);
        assertEquals("88.50", MyMoneyUtil.getDecimalFormat("88.5"));
        // String.valueOf yields 0.30000000000000004 here, which must round to 0.30.
        assertEquals("0.30", MyMoneyUtil.getDecimalFormat(String.valueOf(0.1 + 0.2)));
        assertEquals("45.00", MyMoneyUtil.getDecimalFormat("45.0"));
    }
}
