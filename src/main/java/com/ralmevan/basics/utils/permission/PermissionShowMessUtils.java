/*
 * Holds the Chinese text users see around permission requests for storage, camera, location,
 * device information and notifications. The string constants are messages for a refused
 * permission, and each tells the user how to enable it again in the app's permission settings.
 * Each getter builds a new single-element list of PermissionShowMesEntity with a title and
 * content. Because the list is new on every call, a caller can change it without affecting other
 * callers. getDefPermissionShowMesList does the same with text the caller supplies.
 */
package com.ralmevan.basics.utils.permission;

import com.ralmevan.basics.entity.PermissionShowMesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请被拒绝时显示给用户的提示语
 */

public class PermissionShowMessUtils {
    /**
     * Each refusal message names the denied permission, the feature that stops working, and where
     * to turn the permission back on.
     */
    public static final  String CAMERA_MESS="未授予当前应用相机权限,无法正常调用相机并拍照。请前往应用信息->权限中开启相机权限，以正常使用拍照、扫一扫等功能";
    public static final  String LOCATION_MESS="未授予当前应用定位权限,无法正常获取手机的定位信息。请前往应用信息->权限中开启定位权限，以正常使用上传装卸车榜单等功能";
    /**
     * ALBUM_MESS, DOWNLOAD_MESS and PDF_MESS all concern the storage permission and differ only in
     * the feature they mention.
     */
    public static final  String ALBUM_MESS="未授予当前应用储存空间权限,无法访问相册中的图片。请前往应用信息->权限中开启储存空间权限，以正常使用修改头像、资质认证、车辆认证等功能中通过相册选择图片功能";
    public static final  String DOWNLOAD_MESS="未授予当前应用储存空间权限,无法正常下载读写数据。请前往应用信息->权限中开启储存空间权限，以正常使用下载文件功能等功能";
    public static final  String PDF_MESS="未授予当前应用储存空间权限,无法正常下载保存PDF文件。请前往应用信息->权限中开启储存空间权限，以正常PDF预览等相关功能";
    /**
     * Covers the device information permission and names the same upload feature as LOCATION_MESS.
     */
    public static final  String PHONE_STATE_MESS="未授予当前应用获取设备信息权限,无法正常获取设备信息数据。请前往应用信息->权限中开启设备信息权限，以正常使用上传装卸车榜单等功能";


    /**
     * getPicture, getPDF and getAlbum share the storage title and differ only in the storage uses
     * their content lists.
     */
    public static List<PermissionShowMesEntity> getPicture(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        // The entity's title and content are set directly as fields, with no constructor
        // arguments.
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="储存权限说明";
        permissionShowMesEntity.content="示例应用需要打开储存权限，用于上传图片场景中，预览设备上图片文件以及压缩、保存、上传等图片文件操作";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getPDF(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="储存权限说明";
        permissionShowMesEntity.content="示例应用需要打开储存权限，用于PDF文件下载、保存、读取等文件操作";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getAlbum(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="储存权限说明";
        // This text is the broadest of the three storage texts, covering both album images and PDF
        // files.
        permissionShowMesEntity.content="示例应用需要打开储存权限，用于在保存、制作、上传、下载图片等场景中读取相册图片和保存图片文件，以及PDF文件下载、保存、读取等文件操作";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getCamera(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="相机权限说明";
        permissionShowMesEntity.content="示例应用需要打开相机权限，用于拍照、扫一扫等场景";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getLocation(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="定位权限说明";
        // The location text names matching cargo sources, entering addresses, sending location and
        // cargo navigation.
        permissionShowMesEntity.content="示例应用需要打开定位权限，以便为您匹配合适的货源、输入地址、发送定位、货源导航";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getPhoneState(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="设备信息权限说明";
        // The device-information text explains continuous recording of device data during
        // transport, so that later problems can be traced.
        permissionShowMesEntity.content="示例应用需要设备信息权限，为确保运单数据真实性，运输过程中需要不间断根据记录手机设备信息，以便后期榜单流程异常时数据追溯排查。";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    public static List<PermissionShowMesEntity> getNotifications(){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title="通知权限说明";
        // The notification text explains that the permission is used to push new order messages.
        permissionShowMesEntity.content="示例应用需要打开通知权限，以便及时为您推送最新订单消息。";
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }

    /**
     * Wraps any title and content in one entity, for permissions that have no preset text here;
     * the values are stored unchecked, so null passes through.
     */
    public static List<PermissionShowMesEntity> getDefPermissionShowMesList(String title,String content){
        List<PermissionShowMesEntity> permissionShowMesEntityList=new ArrayList<>();
        PermissionShowMesEntity permissionShowMesEntity=new PermissionShowMesEntity();
        permissionShowMesEntity.title=title;
        permissionShowMesEntity.content=content;
        permissionShowMesEntityList.add(permissionShowMesEntity);
        return permissionShowMesEntityList;
    }
}
