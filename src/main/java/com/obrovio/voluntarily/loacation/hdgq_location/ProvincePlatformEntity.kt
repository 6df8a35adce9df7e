/*
 * Maps an integer platform code to per-platform settings for the com.hdgq.locationlib library: an
 * app security value, an enterprise sender code, an environment string and a package name. The
 * codes and the settings are static companion fields, and most are var, so Kotlin or Java callers
 * can reassign them at runtime. Each getter switches on the code with `when`, reads the field's
 * current value on every call, and returns an empty string for any code it does not handle. No
 * call order is needed between the getters.
 */
package com.obrovio.voluntarily.loacation.hdgq_location

import android.content.Context
import com.hdgq.locationlib.entity.Constants

class ProvincePlatformEntity {


    companion object {
        /**
         * Platform codes; only this one is a val, and the rest are var, so a reassignment changes
         * which `when` branch a given number matches.
         */
        val shandong_shouguang = 0
        var shanxi = 1
        var  shanxi_branch = 2
        @JvmStatic
        var xiaoyi = 3
        var chiping = 4
        var sd_qd_gydkr = 5
        var sd_qd_gydkr_hd = 6

        /**
         * shandong_shouguang
         */
        var shandong_shouguang_AppSecurity: String = "YOUR_SHANDONG_SHOUGUANG_APP_SECURITY"
        var shandong_shouguang_enterpriseSenderCode: String = "YOUR_SHANDONG_SHOUGUANG_SENDER_CODE"
        /**
         * Every environment field holds the same Constants.ENVIRONMENT_RELEASE value, so
         * getEnvironmentType returns one value for every handled code.
         */
        val shandong_shouguang_environment_release: String = Constants.ENVIRONMENT_RELEASE


        /**
         * shanxi
         */
        var shanxi_AppSecurity: String = "YOUR_SHANXI_APP_SECURITY"
       var  shanxi_enterpriseSenderCode: String ="YOUR_SHANXI_SENDER_CODE"
        val shanxi_environment_release: String=Constants.ENVIRONMENT_RELEASE
        /**
         * xi_xiaoyi
         */
        var shanxi_xiaoyi_AppSecurity: String = "YOUR_SHANXI_XIAOYI_APP_SECURITY"
        var shanxi_xiaoyi_enterpriseSenderCode: String ="YOUR_SHANXI_XIAOYI_SENDER_CODE"
        val shanxi_xiaoyi_environment_release: String=Constants.ENVIRONMENT_RELEASE

        /**
         * chi_ping
         */
        var shandong_chiping_AppSecurity: String = "YOUR_SHANDONG_CHIPING_APP_SECURITY"
        var shandong_chiping_enterpriseSenderCode: String ="YOUR_SHANDONG_CHIPING_SENDER_CODE"
        val shandong_chiping_environment_release: String = Constants.ENVIRONMENT_RELEASE

        /**
         * shandong_qingdao
         */
        var shandong_qingdao_AppSecurity: String = "YOUR_SHANDONG_QINGDAO_APP_SECURITY"
        var shandong_qingdao_enterpriseSenderCode: String ="YOUR_SHANDONG_QINGDAO_SENDER_CODE"
        val shandong_qingdao_environment_release: String=Constants.ENVIRONMENT_RELEASE
        /**
         * shandong_qingdao_hd
         */
        var shandong_qingdao_hd_AppSecurity: String = "YOUR_SHANDONG_QINGDAO_HD_APP_SECURITY"
        var shandong_qingdao_hd_enterpriseSenderCode: String ="YOUR_SHANDONG_QINGDAO_HD_SENDER_CODE"
        val shandong_qingdao_hd_environment_release: String=Constants.ENVIRONMENT_RELEASE


        @JvmStatic
        fun getAppSecurity(type:Int):String{
          // Branch conditions are the current field values, checked top to bottom, and the first
          // match wins: type = 3 matches xiaoyi and returns shanxi_xiaoyi_AppSecurity. If two
          // codes were reassigned to the same number, the earlier branch would shadow the later
          // one.
          when(type){
              shandong_shouguang->{
                  return shandong_shouguang_AppSecurity
              }
              shanxi->{
                  return shanxi_AppSecurity
              }
              xiaoyi->{
                  return shanxi_xiaoyi_AppSecurity
              }
              chiping->{
                  return shandong_chiping_AppSecurity
              }
              sd_qd_gydkr->{
                  return shandong_qingdao_AppSecurity
              }
              sd_qd_gydkr_hd->{
                  return shandong_qingdao_hd_AppSecurity

              }
          }
            // Reached for shanxi_branch (2) and for any number outside the handled codes, such as
            // -1 or 7; callers get "" rather than an exception.
            return ""
        }

        @JvmStatic
        fun getEnterpriseSenderCode(type:Int):String{
            when(type){
                shandong_shouguang->{
                    return shandong_shouguang_enterpriseSenderCode
                }
                shanxi->{
                    return shanxi_enterpriseSenderCode
                }
                xiaoyi->{
                    return shanxi_xiaoyi_enterpriseSenderCode
                }
                chiping->{
                    return shandong_chiping_enterpriseSenderCode
                }
                sd_qd_gydkr->{
                    return shandong_qingdao_enterpriseSenderCode
                }
                sd_qd_gydkr_hd->{
                    return shandong_qingdao_hd_enterpriseSenderCode
                }
            }
            // Same fallback as getAppSecurity: shanxi_branch and unknown codes yield "".
            return ""
        }
        @JvmStatic
        fun getEnvironmentType(type:Int):String{
            when(type){
                shandong_shouguang->{
                    return shandong_shouguang_environment_release
                }
                shanxi->{
                    return shanxi_environment_release
                }

                xiaoyi->{
                    return shanxi_xiaoyi_environment_release
                }
                chiping->{
                    return shandong_chiping_environment_release
                }
                sd_qd_gydkr->{
                    return shandong_qingdao_environment_release
                }
                sd_qd_gydkr_hd->{
                    return shandong_qingdao_hd_environment_release
                }
            }
            // Same empty-string fallback for shanxi_branch and unknown codes.
            return ""
        }
        @JvmStatic
        fun getPackageName(context:Context,type:Int,isChiPing:Boolean):String{
            var packageName:String?=""

            // isChiPing takes priority over type and returns a fixed package literal, even when
            // type is not a handled code.
            if (isChiPing){
                packageName="com.norrifen.caldanix"
                return packageName
            }

            // Every handled code returns context.packageName, so the branches differ only in which
            // codes they accept.
            when(type){
                shandong_shouguang->{
                    packageName=context.packageName
                    return packageName
                }
                shanxi->{
                    packageName=context.packageName
                    return packageName
                }
                xiaoyi->{
                    packageName=context.packageName
                    return packageName
                }
                chiping->{
                    packageName=context.packageName
                    return packageName
                }
                sd_qd_gydkr->{
                    packageName=context.packageName
                    return packageName
                }
                sd_qd_gydkr_hd->{
                    packageName=context.packageName
                    return packageName
                }
            }
            // Reached only when no branch matched, for example type = 2, and packageName is still
            // "" at this point; the elvis operator also turns null into "".
            return packageName?:""
        }
    }
}
