/*
 * Lists the platforms, each with a fixed integer code that getCode returns, e.g. Java gives 30.
 * The codes are given explicitly, so reordering or inserting constants leaves them unchanged,
 * unlike ordinal().
 */
package com.wellaza.license.client;

/// <summary>
/// The platform codes
/// </summary>
public enum PlatformCode
{
    Win32(1),
    ActiveX32(2),
    ActiveX64(3),
    Linux(10),
    Solaris(11),
    HPUX(12),
    AIX(13),
    MACOS9(20),
    MACOSX(21),
    Java(30),
    JavaME(31),
    NET32(40),
    NET64(41),
    NETCF(42),
    NET(43),
    Silverlight(44),
    Win32ActiveX(100),
    UNIXALL(101),
    JavaALL(102),
    MACALL(103),
    Win64(104),
    UNIX64(105),
    LINUX64(106),
    NodeJS(109);
    
    private final int code;
    
    private PlatformCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    
}
