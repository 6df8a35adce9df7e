package app.bankinfo;

import com.caldanix.qrpay.entity.BankEntity;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config4.logo.BankLogoRes;

import java.util.ArrayList;

@Metadata(bv = {1,0,3},d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0017\u0010\u0005\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001d\u0010\t\u001a\u0012\u0012\u0004\u0012\u00020\u00040\u0007j\b\u0012\u0004\u0012\u00020\u0004`\b\u00a2\u0006\u0004\b\t\u0010\nR\u001c\u0010\u000e\u001a\u00020\u00028\u0006@\u0006X\u0086D\u00a2\u0006\f\n\u0004\b\u0005\u0010\u000b\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0011"},d2 = {"Lc/m/b/f/a/a;", "", "", "bankCode", "Lcom/caldanix/qrpay/entity/BankEntity;", "a", "(I)Lcom/caldanix/qrpay/entity/BankEntity;", "Ljava/util/ArrayList;", "Lkotlin/collections/ArrayList;", "c", "()Ljava/util/ArrayList;", "I", "b", "()I", "ABC_CODE", "<init>", "()V", "qrpay_release"}, k = 1, mv = {1,4,0})
public final class BankRegistry
{
    private final int agriBankCode;

    public BankRegistry()
    {
        this.agriBankCode = 103;
    }

    @Nullable
    public final BankEntity findBank(int bankCode)
    {
        BankEntity bank;
        if (bankCode == 102)
        {
            bank = new BankEntity("\u4e2d\u56fd\u5de5\u5546\u94f6\u884c", 102, BankLogoRes.bank102Logo);
        }
        else
        {
            int agriCode = this.agriBankCode;
            if (bankCode == agriCode)
            {
                bank = new BankEntity("\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c", agriCode, BankLogoRes.bank103Logo);
            }
            else if (bankCode == 104)
            {
                bank = new BankEntity("\u4e2d\u56fd\u94f6\u884c", 104, BankLogoRes.bank104Logo);
            }
            else if (bankCode == 105)
            {
                bank = new BankEntity("\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c", 105, BankLogoRes.bank105Logo);
            }
            else if (bankCode == 308)
            {
                bank = new BankEntity("\u62db\u5546\u94f6\u884c", 308, BankLogoRes.bank308Logo);
            }
            else if (bankCode == 301)
            {
                bank = new BankEntity("\u4ea4\u901a\u94f6\u884c", 301, BankLogoRes.bank301Logo);
            }
            else if (bankCode == 402)
            {
                bank = new BankEntity("\u519c\u6751\u4fe1\u7528\u5408\u4f5c\u793e\u8054\u793e", 402, BankLogoRes.bank402Logo);
            }
            else if (bankCode == 403)
            {
                bank = new BankEntity("\u4e2d\u56fd\u90ae\u653f\u50a8\u84c4\u94f6\u884c", 403, BankLogoRes.bank403Logo);
            }
            else if (bankCode == 313)
            {
                bank = new BankEntity("\u65e5\u7167\u94f6\u884c", 313, BankLogoRes.bank313Logo);
            }
            else if (bankCode == 320)
            {
                bank = new BankEntity("\u830c\u5e73\u6caa\u519c\u5546\u6751\u9547\u94f6\u884c", 320, BankLogoRes.bank320Logo);
            }
            else if (bankCode == 491)
            {
                bank = new BankEntity("\u6842\u6797\u94f6\u884c", 491, BankLogoRes.bank491Logo);
            }
            else if (bankCode == 492)
            {
                bank = new BankEntity("\u5e7f\u897f\u5317\u90e8\u6e7e\u94f6\u884c", 492, BankLogoRes.bank492Logo);
            }
            else if (bankCode == 303)
            {
                bank = new BankEntity("\u4e2d\u56fd\u5149\u5927\u94f6\u884c", 303, BankLogoRes.bank303Logo);
            }
            else
            {
                bank = null;
            }
        }
        return bank;
    }

    public final int getAgriBankCode()
    {
        return this.agriBankCode;
    }

    @NotNull
    public final ArrayList<BankEntity> getAllBanks()
    {
        ArrayList<BankEntity> list = new ArrayList();
        list.add(new BankEntity("\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c", this.agriBankCode, BankLogoRes.bank103Logo));
        list.add(new BankEntity("\u4e2d\u56fd\u94f6\u884c", 104, BankLogoRes.bank104Logo));
        list.add(new BankEntity("\u4e2d\u56fd\u5de5\u5546\u94f6\u884c", 102, BankLogoRes.bank102Logo));
        list.add(new BankEntity("\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c", 105, BankLogoRes.bank105Logo));
        list.add(new BankEntity("\u62db\u5546\u94f6\u884c", 308, BankLogoRes.bank308Logo));
        list.add(new BankEntity("\u4ea4\u901a\u94f6\u884c", 301, BankLogoRes.bank301Logo));
        list.add(new BankEntity("\u4e2d\u56fd\u90ae\u653f\u50a8\u84c4\u94f6\u884c", 403, BankLogoRes.bank403Logo));
        list.add(new BankEntity("\u65e5\u7167\u94f6\u884c", 313, BankLogoRes.bank313Logo));
        list.add(new BankEntity("\u830c\u5e73\u6caa\u519c\u5546\u6751\u9547\u94f6\u884c", 320, BankLogoRes.bank320Logo));
        list.add(new BankEntity("\u6842\u6797\u94f6\u884c", 491, BankLogoRes.bank491Logo));
        list.add(new BankEntity("\u5e7f\u897f\u5317\u90e8\u6e7e\u94f6\u884c", 492, BankLogoRes.bank492Logo));
        list.add(new BankEntity("\u4e2d\u56fd\u5149\u5927\u94f6\u884c", 303, BankLogoRes.bank303Logo));
        return list;
    }
}
