package com.sellario.hunlian.vo;

/**
 * Body of finishing or deleting one's appointment.
 */
public class JoinApponitmentResp extends TokenResp {
    private String appointment_id; // 约会ID

    public JoinApponitmentResp(String token, String appointment_id) {
        super(token);
        this.appointment_id = appointment_id;
    }

    public String getAppointment_id() {
        return appointment_id;
    }
}
