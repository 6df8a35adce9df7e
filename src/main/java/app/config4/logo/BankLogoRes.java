package app.config4.logo;

import com.caldanix.qrpay.R;

/**
 * 银行图标资源，按银行代码命名
 */
public final class BankLogoRes {
    public static final int bank102Logo = R.drawable.icbc;
    public static final int bank103Logo = R.drawable.abc;
    public static final int bank104Logo = R.drawable.boc;
    public static final int bank105Logo = R.drawable.ccb;
    public static final int bank301Logo = R.drawable.bcm;
    public static final int bank303Logo = R.drawable.ceb;
    public static final int bank308Logo = R.drawable.cmb;
    public static final int bank313Logo = R.drawable.bank_rizhao;
    public static final int bank320Logo = R.drawable.cphnsczyh;
    public static final int bank402Logo = R.drawable.ncxys;
    public static final int bank403Logo = R.drawable.psbc;
    public static final int bank491Logo = R.drawable.glbank;
    public static final int bank492Logo = R.drawable.gxbbwbank;

    private BankLogoRes() {
    }
}
