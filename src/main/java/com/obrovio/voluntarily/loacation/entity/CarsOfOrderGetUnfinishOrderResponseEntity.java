package com.obrovio.voluntarily.loacation.entity;

/**
 * Answer of carsOfOrder_getUnfinishOrder.do: data.data is the driver's running waybill, or null
 * when none is running.
 */
public class CarsOfOrderGetUnfinishOrderResponseEntity {
    private String flag;
    private String msg;
    private DataBean data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean data;

        public OrderBean getData() {
            return data;
        }
    }

    /** The running waybill: clydStatus 0 loading, otherwise unloading. */
    public static class OrderBean {
        private String clydh;
        private String clydid;
        private int clydStatus;
        private int clydType;
        private String clydLat;
        private String clydLng;
        private String clydQydadcode;
        private String clydMddadcode;
        private int platformType;

        public String getClydh() {
            return clydh;
        }

        public String getClydid() {
            return clydid;
        }

        public int getClydStatus() {
            return clydStatus;
        }

        public int getClydType() {
            return clydType;
        }

        public String getClydLat() {
            return clydLat;
        }

        public String getClydLng() {
            return clydLng;
        }

        public String getClydQydadcode() {
            return clydQydadcode;
        }

        public String getClydMddadcode() {
            return clydMddadcode;
        }

        public int getPlatformType() {
            return platformType;
        }
    }
}
