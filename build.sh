#!/bin/sh
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
cp='build/classes:build/lib/*'
mkdir -p build/gen build/classes/com/android/tools
java -jar /usr/share/java/ivy.jar -error -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
for f in build/lib/*.aar; do unzip -qo $f -d ${f%.aar} && mv ${f%.aar}/classes.jar $f.jar; done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I build/lib/android-all-*.jar $(printf ' -S %s' $cap/res build/lib/*/res) \
  -A src/main/assets -A $cap/assets -F build/app.apk -mJ build/gen --extra-packages \
  com.getcapacitor.android$(sed -n 's/.*package="\([^"]*\)".*/:\1/p' build/lib/*/AndroidManifest.xml | tr -d '\n')
javac -d build/classes -cp "$cp" $(find src/*/java $cap/java build/gen -type f ! -path 'build/gen/com/pribelia/*')
echo android_resource_apk=$PWD/build/app.apk >build/classes/com/android/tools/test_config.properties
java -cp "$cp" org.junit.runner.JUnitCore com.pribelia.medscan.MainActivityTest
