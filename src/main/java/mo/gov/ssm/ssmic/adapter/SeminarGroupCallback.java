/*
 * Second step of the EmrAdapter load. On status 0 it stores all records and, for each group whose
 * code contains "ER", gathers the records whose description equals that code, in response order.
 * It attaches them to the group and appends the group to filteredGroups; other groups are dropped.
 * With groups "ER1" and "OPD" and records described "ER1", "ER1", "OPD", one group with two
 * records is shown. Refresh runs on every status.
 */
package mo.gov.ssm.ssmic.adapter;

import java.util.ArrayList;
import java.util.List;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Record;

class SeminarGroupCallback implements ResultCallback {

    final ServiceGroupCallback owner;

    SeminarGroupCallback(ServiceGroupCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object object, int statusCode) {
        if (statusCode == 0) {
            this.owner.owner.records = (List<Record>) object;

            for (int j = 0; j < this.owner.owner.sourceGroups.size(); j++) {
                if (this.owner.owner.sourceGroups.get(j).getCode().contains("ER")) {
                    List<Record> tempRecords = new ArrayList<>();
                    for (int k = 0; k < this.owner.owner.records.size(); k++) {
                        if (this.owner.owner.records.get(k).getDescription().equals(this.owner.owner.sourceGroups.get(j).getCode())) {
                            tempRecords.add(this.owner.owner.records.get(k));
                        }
                    }

                    this.owner.owner.sourceGroups.get(j).setRecords(tempRecords);
                    this.owner.owner.filteredGroups.add(this.owner.owner.sourceGroups.get(j));
                }
            }
        }

        this.owner.owner.refresh(statusCode);
    }
}
