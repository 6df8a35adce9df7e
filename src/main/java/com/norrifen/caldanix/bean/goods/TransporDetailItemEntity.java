package com.norrifen.caldanix.bean.goods;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One transport order (ysdd) of a carrier, as the transport order list and detail answers hold it.
 * Times are epoch milliseconds; the view type is CHECK for "cpxyhbjc" orders (syr), else DEFAULT.
 */
public class TransporDetailItemEntity implements MultiItemEntity {

    private static final int DEFAULT = 0;
    private static final int CHECK = 1;

    public int beginVagueAddr;
    public String bz;
    public String cxyqmc;
    public int endVagueAddr;
    public String fbmsmc;
    public long fbsj;
    public String fhzl;
    public String fhzllx;
    public String fhzlLxmc;
    public String finalPDF;
    public String fkfsmc;
    public String fkzq;
    public String flag;
    public String hlsh;
    public String hlshLx;
    public String hwbz;
    public String hwlxmc;
    public String hwmc;
    public String hzdj;
    public String hzdjLx;
    public long jjrq;
    public String jsdd;
    public String jtfhdz;
    public String jyklxStr;
    public String khm;
    public double lqfje;
    public String lxrdh;
    public String mdd;
    public String mddjtdz;
    public String mrlxr;
    public double oilje;
    public String pch;
    public String qyd;
    public String qydbm;
    public String mddbm;
    public String sfjssh;
    public String shdz;
    public String shrdh;
    public String shrmc;
    public long shsj;
    public String syr;
    public double trqje;
    public String trqlxStr;
    public String xqclsl;
    public int ydlx;
    public String yfjsmc;
    public String ysddid;
    public String ysdh;
    public String ysdj;
    public String ysdjlxmc;
    public double ysjl;
    public String zhdz;
    public String zhfs;
    public long zhkssj;

    public static int getDEFAULT() {
        return DEFAULT;
    }

    public static int getCHECK() {
        return CHECK;
    }

    @Override
    public int getItemType() {
        return TextUtils.equals("cpxyhbjc", syr) ? CHECK : DEFAULT;
    }

    public int getBeginVagueAddr() {
        return beginVagueAddr;
    }

    public String getBz() {
        return bz;
    }

    public String getCxyqmc() {
        return cxyqmc;
    }

    public int getEndVagueAddr() {
        return endVagueAddr;
    }

    public String getFbmsmc() {
        return fbmsmc;
    }

    public long getFbsj() {
        return fbsj;
    }

    public String getFhzl() {
        return fhzl;
    }

    public String getFhzllx() {
        return fhzllx;
    }

    public String getFhzlLxmc() {
        return fhzlLxmc;
    }

    public String getFinalPDF() {
        return finalPDF;
    }

    public String getFkfsmc() {
        return fkfsmc;
    }

    public String getFkzq() {
        return fkzq;
    }

    public String getFlag() {
        return flag;
    }

    public String getHlsh() {
        return hlsh;
    }

    public String getHlshLx() {
        return hlshLx;
    }

    public String getHwbz() {
        return hwbz;
    }

    public String getHwlxmc() {
        return hwlxmc;
    }

    public String getHwmc() {
        return hwmc;
    }

    public String getHzdj() {
        return hzdj;
    }

    public String getHzdjLx() {
        return hzdjLx;
    }

    public long getJjrq() {
        return jjrq;
    }

    public String getJsdd() {
        return jsdd;
    }

    public String getJtfhdz() {
        return jtfhdz;
    }

    public String getJyklxStr() {
        return jyklxStr;
    }

    public String getKhm() {
        return khm;
    }

    public double getLqfje() {
        return lqfje;
    }

    public String getLxrdh() {
        return lxrdh;
    }

    public String getMdd() {
        return mdd;
    }

    public String getMddjtdz() {
        return mddjtdz;
    }

    public String getMrlxr() {
        return mrlxr;
    }

    public double getOilje() {
        return oilje;
    }

    public String getPch() {
        return pch;
    }

    public String getQyd() {
        return qyd;
    }

    public String getSfjssh() {
        return sfjssh;
    }

    public String getShdz() {
        return shdz;
    }

    public String getShrdh() {
        return shrdh;
    }

    public String getShrmc() {
        return shrmc;
    }

    public long getShsj() {
        return shsj;
    }

    public String getSyr() {
        return syr;
    }

    public double getTrqje() {
        return trqje;
    }

    public String getTrqlxStr() {
        return trqlxStr;
    }

    public String getXqclsl() {
        return xqclsl;
    }

    public int getYdlx() {
        return ydlx;
    }

    public String getYfjsmc() {
        return yfjsmc;
    }

    public String getYsddid() {
        return ysddid;
    }

    public String getYsdh() {
        return ysdh;
    }

    public String getYsdj() {
        return ysdj;
    }

    public String getYsdjlxmc() {
        return ysdjlxmc;
    }

    public double getYsjl() {
        return ysjl;
    }

    public String getZhdz() {
        return zhdz;
    }

    public String getZhfs() {
        return zhfs;
    }

    public long getZhkssj() {
        return zhkssj;
    }

    public String getQydbm() {
        return qydbm;
    }

    public String getMddbm() {
        return mddbm;
    }
}
