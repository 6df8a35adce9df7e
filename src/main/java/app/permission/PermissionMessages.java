/*
 * Holds user-facing Chinese permission texts. Six constants are denial explanations, and a set of
 * factory methods each build a new single-entry list of PermissionShowMesEntity (a title plus
 * content) for the rationale dialog that PermissionHelper's WithRationale methods show. Every
 * factory call allocates a fresh ArrayList, so callers may change the returned list without
 * affecting later calls.
 */
package app.permission;

import com.ralmevan.basics.entity.PermissionShowMesEntity;

import java.util.ArrayList;
import java.util.List;

public class PermissionMessages {

    /**
     * Each denial text names the missing permission and the features it blocks, then points to App
     * info → Permissions to turn it on. The three storage texts differ only in the blocked
     * feature: album, PDF or download.
     */
    public static final String CAMERA_DENIED_MESSAGE = "未授予当前应用相机权限,无法正常调用相机并拍照。请前往应用信息->权限中开启相机权限，以正常使用拍照、扫一扫等功能";
    public static final String ALBUM_DENIED_MESSAGE = "未授予当前应用储存空间权限,无法访问相册中的图片。请前往应用信息->权限中开启储存空间权限，以正常使用修改头像、资质认证、车辆认证等功能中通过相册选择图片功能";
    public static final String PDF_DENIED_MESSAGE = "未授予当前应用储存空间权限,无法正常下载保存PDF文件。请前往应用信息->权限中开启储存空间权限，以正常PDF预览等相关功能";
    public static final String LOCATION_DENIED_MESSAGE = "未授予当前应用定位权限,无法正常获取手机的定位信息。请前往应用信息->权限中开启定位权限，以正常使用上传装卸车榜单等功能";
    public static final String DEVICE_INFO_DENIED_MESSAGE = "未授予当前应用获取设备信息权限,无法正常获取设备信息数据。请前往应用信息->权限中开启设备信息权限，以正常使用上传装卸车榜单等功能";
    public static final String DOWNLOAD_DENIED_MESSAGE = "未授予当前应用储存空间权限,无法正常下载读写数据。请前往应用信息->权限中开启储存空间权限，以正常使用下载文件功能等功能";

    /**
     * Covers the broadest storage use, both images and PDFs. pdfStorageDescription and
     * imageUploadDescription narrow it to one use under the same title.
     */
    public static List<PermissionShowMesEntity> storageDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="储存权限说明";
        entity.content="示例应用需要打开储存权限，用于在保存、制作、上传、下载图片等场景中读取相册图片和保存图片文件，以及PDF文件下载、保存、读取等文件操作";
        list.add(entity);
        return list;
    }

    public static List<PermissionShowMesEntity> cameraDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="相机权限说明";
        entity.content="示例应用需要打开相机权限，用于拍照、扫一扫等场景";
        list.add(entity);
        return list;
    }

    /**
     * For permissions without a preset text. Title and content are stored as given, with no check
     * for null or empty values.
     */
    public static List<PermissionShowMesEntity> buildDescription(String title,String content){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title=title;
        entity.content=content;
        list.add(entity);
        return list;
    }

    /**
     * Explains location use for matching shipments, entering addresses, sending a location and
     * navigation.
     */
    public static List<PermissionShowMesEntity> locationDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="定位权限说明";
        entity.content="示例应用需要打开定位权限，以便为您匹配合适的货源、输入地址、发送定位、货源导航";
        list.add(entity);
        return list;
    }

    /**
     * Explains notifications for order messages; PermissionNames has no matching permission array
     * for it.
     */
    public static List<PermissionShowMesEntity> notificationDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="通知权限说明";
        entity.content="示例应用需要打开通知权限，以便及时为您推送最新订单消息。";
        list.add(entity);
        return list;
    }

    public static List<PermissionShowMesEntity> pdfStorageDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="储存权限说明";
        entity.content="示例应用需要打开储存权限，用于PDF文件下载、保存、读取等文件操作";
        list.add(entity);
        return list;
    }

    /**
     * Explains that device information is recorded throughout transport so that records can be
     * traced later.
     */
    public static List<PermissionShowMesEntity> deviceInfoDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="设备信息权限说明";
        entity.content="示例应用需要设备信息权限，为确保运单数据真实性，运输过程中需要不间断根据记录手机设备信息，以便后期榜单流程异常时数据追溯排查。";
        list.add(entity);
        return list;
    }

    public static List<PermissionShowMesEntity> imageUploadDescription(){
        List<PermissionShowMesEntity> list =new ArrayList<>();
        PermissionShowMesEntity entity = new PermissionShowMesEntity();
        entity.title="储存权限说明";
        entity.content="示例应用需要打开储存权限，用于上传图片场景中，预览设备上图片文件以及压缩、保存、上传等图片文件操作";
        list.add(entity);
        return list;
    }

}
