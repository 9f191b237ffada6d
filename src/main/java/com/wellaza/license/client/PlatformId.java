package com.wellaza.license.client;

/**
 * LicenseSession.isCompatible matches these ids against the PlatformId property. There, Win64,
 * LINUX64 and MACOSX count as 64-bit, while JavaALL and NETCore skip the bit check.
 */
public enum PlatformId
{
    Win32(1),//Win32 
    ActiveX32(2),//ActiveX32 
    ActiveX64(3),//ActiveX64 
    Linux(10),//Linux 
    Solaris(11),//Solaris 
    HPUX(12),//HPUX 
    AIX(13),//AIX 
    MACOS9(20),//MACOS9 
    MACOSX(21),//MACOSX 
    Java(30),//Java 
    JavaME(31),//Java-ME 
    NET32(40),//.NET(32bit) 
    NET64(41),//.NET(64bit) 
    NETCF(42),//.NET Compact Framework 
    NET(43),//.NET 
    Silverlight(44),//Silverlight 
    Win32ActiveX(100),//All Windows ActiveX 
    UNIXALL(101),//All UNIX 
    JavaALL(102),//All Java 
    MACALL(103),//All MAC 
    Win64(104),//Windows (64bit) 
    UNIX64(105),//UNIX (64bit)
    LINUX64(106),//Linux (x64) 
    NodeJS(109),//NODE_JS 
    NETCore(110);// netcore
    private final int id;

    PlatformId(int id)
    {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
