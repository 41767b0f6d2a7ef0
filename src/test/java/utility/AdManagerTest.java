/*
 * Pins AdManager's amount text: under a thousand as is, larger amounts with K, M or B and one
 * decimal cut, not rounded (1,999,999 gives 1.9M), a whole value dropping it.
 */
package utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdManagerTest {

    @Test
    public void amountsShortenWithOneTruncatedDecimal() {
        assertEquals("999", AdManager.formatChips(999L));
        assertEquals("1.5K", AdManager.formatChips(1500L));
        assertEquals("1.9M", AdManager.formatCoins(1999999L));
        assertEquals("2M", AdManager.formatAmount(2000000L, false));
        assertEquals("1,250,000", AdManager.formatCoins(1250000L, true));
        assertEquals("3B", AdManager.formatCoins(3000000000L, true));
    }
}
