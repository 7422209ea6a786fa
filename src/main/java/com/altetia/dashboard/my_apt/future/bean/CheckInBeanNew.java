package com.altetia.dashboard.my_apt.future.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a check-in request: the appointment services to check in, each by its id and start
 * time. The appointment itself goes in the query.
 */
public class CheckInBeanNew {

    @SerializedName("appointmentServices")
    @Expose
    public List<AppointmentService> appointmentServices;

    /**
     * Non-static inner class: creating one in code needs an enclosing instance, as in
     * bean.new AppointmentService().
     */
    public class AppointmentService {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("startDateTime")
        @Expose
        public String startDateTime;
    }
}
