package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Body of the uncalled changeCompany endpoint; declared for APIService only.
 */
public class Notification_remove_response {
}
