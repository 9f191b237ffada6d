/*
 * Holds one fault reported by the licensing service: an integer code and extra code parsed from
 * text, plus a detail and class name kept as strings. The constructor does the parsing once. The
 * is... methods classify the fault by comparing code alone against named status constants, and
 * describe gives a one-line summary.
 */
package com.wellaza.license.client;

public class ServiceFault {
    /**
     * Named status values that code is compared with; a constant's number, not its name, decides
     * which fault it matches.
     */
    private final int StatusOkCode = 0;
    private final int StatusOneCode = 1;
    private final int StatusTwoCode = 2;
    private final int StatusThreeCode = 3;
    private final int StatusFourCode = 4;
    private final int StatusFiveCode = 5;
    private final int StatusSixCode = 6;
    private final int StatusSevenCode = 7;    
    private final int StatusTenCode = 10;
    private final int StatusElevenCode = 11;

    private final int StatusTwentyCode = 20;
    

    private final int StatusMinus1Code = -1;
    private final int StatusMinus2Code = -2;
    private final int StatusMinus3Code = -3;

    private final int StatusMinus4Code = -4;
    private final int StatusMinus5Code = -5;
    private final int StatusMinus6Code = -6;

    private final int StatusMinus7Code = -7;
    private final int StatusMinus8Code = -8;
    private final int StatusMinus9Code = -9;
    private final int StatusMinus10Code = -10;
    private final int StatusMinus11Code = -11;

    private final int StatusMinus50Code = -50;
    private final int StatusMinus51Code = -51;
    private final int StatusMinus52Code = -52;
    private final int StatusMinus53Code = -53;
    private final int StatusMinus54Code = -54;

    private final int StatusMinus60Code = -60;
    private final int StatusMinus61Code = -61;
    private final int StatusMinus62Code = -62;
    private final int StatusMinus63Code = -63;
    private final int StatusMinus64Code = -64;
    private final int StatusMinus65Code = -65;
    private final int StatusMinus66Code = -66;

    private final int StatusMinus70Code = -70;
    private final int StatusMinus71Code = -71;
    private final int StatusMinus72Code = -72;
    private final int StatusMinus73Code = -73;
    private final int StatusMinus74Code = -74;
    private final int StatusMinus75Code = -75;
    private final int StatusMinus76Code = -76;
    private final int StatusMinus77Code = -77;

    private final int StatusMinus120Code = -120;
    private final int StatusMinus121Code = -121;
    private final int StatusMinus122Code = -122;
    private final int StatusMinus123Code = -123;
    private final int StatusMinus124Code = -124;
    private final int StatusMinus125Code = -125;
    private final int StatusMinus126Code = -126;
    private final int StatusMinus127Code = -127;
    private final int StatusMinus128Code = -128;

    private final int StatusMinus200Code = -200;
    private final int StatusMinus201Code = -201;
    
    private final int StatusMinus250Code = -250;
    private final int StatusMinus251Code = -251;
    private final int StatusMinus252Code = -252;
    private final int StatusMinus253Code = -253;
    private final int StatusMinus254Code = -254;
    private final int StatusMinus255Code = -255;
    private final int StatusMinus256Code = -256;

           private final int StatusMinus300Code = -300;
           private final int StatusMinus400Code = -400;
           private final int StatusMinus450Code = -450;
           private final int StatusMinus460Code = -460;

           private final int StatusMinus500Code = -500;
           
    
    /**
     * 0 is what isOk treats as success, so a fault built from empty code text counts as OK.
     */
    private int code = 0;
    private int extraCode = 0;

    private String detail = "";
    private String className = "";

    /**
     * Empty text yields 0. Other text goes through Integer.parseInt, so "-6" gives -6, while
     * non-numeric or out-of-int-range text throws NumberFormatException. codeText and
     * extracodeText must not be null, since isEmpty is called on them.
     */
    public ServiceFault(String codeText, String extracodeText, String detail, String className)
    {
        super();
        
        if(!codeText.isEmpty()){
            this.code = Integer.parseInt(codeText);
        } else {
            this.code = 0;
        }
        
        if(!extracodeText.isEmpty()){
            this.extraCode = Integer.parseInt(extracodeText);
        } else {
            this.extraCode = 0;
        }

        // detail and className are stored as given, with no parsing or null check.
        this.className = className;
        this.detail = detail;
    }

    /**
     * Leaves out detail. For example, code -6, extra code 0 and class name X give "Code : -6
     * ExtraCode : 0 class name X".
     */
    public String describe(){
        return String.format("Code : %s ExtraCode : %s class name %s",
                               Integer.toString(this.code),Integer.toString(this.extraCode),
                               this.className);

    }

    /**
     * True only when code is 0, whatever extraCode holds.
     */
    public boolean isOk(){
        return (this.code == StatusOkCode);
    }
    
    
    
    /**
     * Each test below looks at code only: -2 here, -6 for expiry and positive 7 for not
     * registered.
     */
    public boolean isConnectionFailure()
    {
        return (this.code == StatusMinus2Code);
    }
    
    public boolean isExpired()
    {
        return (this.code == StatusMinus6Code);
    }
    
    public boolean isNotRegistered()
    {
        return (this.code == StatusSevenCode);
    }
    
}
