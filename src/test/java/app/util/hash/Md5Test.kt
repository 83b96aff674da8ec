package app.util.hash

import org.junit.Assert.assertEquals
import org.junit.Test

class Md5Test {

    @Test
    fun md5IsLowerCaseHexWithEachBytePadded() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", md5(""))
        // 0x0c, 0x0a... bytes must keep their leading zero.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", md5("a"))
    }
}
